/*
 * Builds the both-teams-to-score block of a match details screen from a fixture's active odds. map
 * looks up the first YES and the first NO odd of the market given by oddType. It turns each one
 * into bet info with localized button and cart titles. Both are then wrapped in a single two-bet
 * line under one title and question.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

class OddsMapperBothTeamsToScore(
    stringsProvider: StringsProvider
) : OddsMapperBase(stringsProvider) {

    private val oddType = SoccerOddType.BothTeamsToScore

    private val market: Market
        get() = oddType.market

    /**
     * Returns null when the fixture has no active odd in this market, or when neither a YES nor a
     * NO odd is found. If only one side is missing, it is still passed on to makeOddInfo as null.
     */
    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val odds = fixture.activeOdds
        odds.firstOrNull { it.market == market }
            ?: return null

        // homeOdd holds the YES odd and awayOdd holds the NO odd. Only the first match of each
        // outcome is used, so any extra odds with the same outcome are dropped.
        val homeOdd = odds.getOddsForOutcome(market, Outcome.YES).firstOrNull()
        val awayOdd = odds.getOddsForOutcome(market, Outcome.NO).firstOrNull()
        if (homeOdd == null && awayOdd == null) return null

        val groupTitle = stringsProvider.getString(oddType.titleRes)
        val oddLine = OddListLine.TwoBets(
            makeOddInfo(odd = homeOdd,
                betButtonTitle = stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_yes),
                cartTitle = stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_yes_cart),
                groupTitle = groupTitle,
                fixture = fixture
            ),
            makeOddInfo(odd = awayOdd,
                betButtonTitle = stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_no),
                cartTitle = stringsProvider.getString(R.string.soccer_bet_type_both_teams_to_score_no_cart),
                groupTitle = groupTitle,
                fixture = fixture
            )
        )

        return SoccerMatchDetailsContent.MarketWithOdds(
            title = groupTitle,
            question = stringsProvider.getString(oddType.question),
            oddType = oddType,
            lines = SoccerOddLines(listOf(oddLine)),
        )
    }
}
