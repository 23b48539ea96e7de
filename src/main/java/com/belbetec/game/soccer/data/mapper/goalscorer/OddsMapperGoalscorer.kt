/*
 * Turns a fixture's active odds into the goalscorer market block of the match details screen, with
 * subclasses choosing the odd type, outcome and cart title. map returns null unless an active odd
 * has the odd type's market and at least one goalscorer odd matches the outcome. Matching odds get
 * display names, are sorted by order, and each becomes a name-and-bet line.
 */
package com.belbetec.game.soccer.data.mapper.goalscorer

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.mapper.GoalScorerOdd
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

abstract class OddsMapperGoalscorer(stringsProvider: StringsProvider) : OddsMapperBase(stringsProvider) {
    abstract val oddType: SoccerOddType
    abstract val oddTypeOutcome: Outcome
    abstract val cartTitle: Int

    /**
     * Read from oddType on every access, so it always follows the subclass's odd type.
     */
    protected val market: Market get() = oddType.market

    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        // The NO_GOALSCORER sentinel becomes the localized no-goalscorer text, a null name becomes
        // "n/a", and any other name is kept.
        fun String?.mapPlayerName(): String {
            if (this == NO_GOALSCORER) return stringsProvider.getString(R.string.soccer_no_goalscorer)
            return this ?: "n/a"
        }

        val activeOdds = fixture.activeOdds
        // Returns early when no active odd carries this odd type's market, even if goalscorer odds
        // exist.
        if (activeOdds.none { it.market == market }) return null
        // The lookup uses Market.GOAL_SCORER together with the subclass outcome, not the market
        // checked above.
        val goalScorerOdds = activeOdds
            .getOddsForOutcome(Market.GOAL_SCORER, oddTypeOutcome)
            .map { GoalScorerOdd(it, it.valueOfOdd, it.playerName.mapPlayerName(), it.order) }
            .sortedBy { it.order }

        val oddsCount = goalScorerOdds.size
        if (oddsCount == 0) return null
        val oddLines = mutableListOf<OddListLine.NameAndBet>()
        val title = stringsProvider.getString(oddType.titleRes)
        for (i in 0 until oddsCount) {
            val playerName = goalScorerOdds.getOrNull(i)?.playerName.mapPlayerName()
            oddLines += OddListLine.NameAndBet(
                playerName,
                makeOddInfo(
                    goalScorerOdds.getOrNull(i)?.id,
                    null,
                    stringsProvider.getString(cartTitle, playerName),
                    title,
                    fixture,
                )
            )
        }
        return SoccerMatchDetailsContent.MarketWithOdds(
            title = title,
            question = stringsProvider.getString(oddType.question),
            oddType = oddType,
            lines = SoccerOddLines(oddLines),
        )
    }

    companion object {
        private const val NO_GOALSCORER = "No Goalscorer"
    }
}
