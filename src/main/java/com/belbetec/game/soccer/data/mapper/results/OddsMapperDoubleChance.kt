/*
 * Builds the double-chance card for a fixture. Once any active odd is in the market of oddType, it
 * fetches the home-or-draw, away-or-draw and home-or-away odds. It turns them into three titled
 * lines under one group title and question. The odd type and the three title resources are open,
 * so subclasses reuse map unchanged and swap only those values.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent.MarketWithOdds
import com.belbetec.game.soccer.screen.details.SoccerOddLines

/**
 * Subclasses override oddType and the title resources. map reads them only when it runs, after
 * construction has finished, so the overriding values are the ones used.
 */
open class OddsMapperDoubleChance(
    stringsProvider: StringsProvider
) : OddsMapperBase(stringsProvider) {

    /**
     * Selects which market map looks for. It also supplies the group title and question resources
     * shown on the card.
     */
    open val oddType: SoccerOddType = SoccerOddType.DoubleChance

    /**
     * This reads oddType on every access, so it always matches an overridden oddType. A stored
     * copy taken in the base initializer would read the override before the subclass had set it.
     */
    protected val market get() = oddType.market

    /**
     * These are format resources for the three line titles. Home and away each take one team name,
     * while drawTitle, used for the home-or-away line, takes both team names.
     */
    open val homeTitle = R.string.soccer_bet_type_double_chance_home_or_draw
    open val awayTitle = R.string.soccer_bet_type_double_chance_away_or_draw
    open val drawTitle = R.string.soccer_bet_type_double_chance_home_or_away

    /**
     * Returns null when no active odd is in this market or when all three outcomes are missing.
     * Otherwise the card always has three lines, even if some of their odds are null.
     */
    override fun map(fixture: SportEvent): MarketWithOdds? {
        val ods = fixture.activeOdds

        val team1 = fixture.team1Name
        val team2 = fixture.team2Name

        // The loop only tests whether any odd is in the market. The first match builds and returns
        // the whole card, so later odds are never visited.
        ods.forEach { o ->

            if (o.market == market) {

                // The lookups search the whole active list by market and outcome, not just the
                // matched odd o.
                val homeOrDrawOdd = ods.getOddForOutcome(market = market, outcome = Outcome.HOME_OR_DRAW
                )
                val awayOrDrawOdd = ods.getOddForOutcome(market = market, outcome = Outcome.AWAY_OR_DRAW
                )
                val homeOrAwayOdd = ods.getOddForOutcome(market = market, outcome = Outcome.HOME_OR_AWAY
                )

                val oddGroupTitle = stringsProvider.getString(oddType.titleRes)

                // Example: if only the away-or-draw odd is present, this check passes. The card
                // still shows all three lines, and two of them hand a null odd to makeOddInfo.
                if (homeOrDrawOdd == null && awayOrDrawOdd == null && homeOrAwayOdd == null) return null

                // Lines appear in the order home-or-draw, away-or-draw, home-or-away. Each line
                // uses the same formatted string for its title and its cart title, and passes no
                // bet button title.
                val oddsLines = SoccerOddLines(
                    listOf(
                        OddListLine.NameAndBet(
                            title = stringsProvider.getString(homeTitle, team1),
                            odd = makeOddInfo(
                                odd = homeOrDrawOdd,
                                betButtonTitle = null,
                                cartTitle = stringsProvider.getString(homeTitle, team1),
                                fixture = fixture,
                                groupTitle = oddGroupTitle
                            )
                        ),
                        OddListLine.NameAndBet(
                            title = stringsProvider.getString(awayTitle, team2),
                            odd = makeOddInfo(
                                odd = awayOrDrawOdd,
                                betButtonTitle = null,
                                cartTitle = stringsProvider.getString(awayTitle, team2),
                                fixture = fixture,
                                groupTitle = oddGroupTitle
                            )
                        ),
                        OddListLine.NameAndBet(
                            title = stringsProvider.getString(drawTitle, team1, team2),
                            odd = makeOddInfo(
                                odd = homeOrAwayOdd,
                                betButtonTitle = null,
                                cartTitle = stringsProvider.getString(drawTitle, team1, team2),
                                fixture = fixture,
                                groupTitle = oddGroupTitle
                            )
                        )
                    )
                )

                return MarketWithOdds(
                    title = oddGroupTitle,
                    question = stringsProvider.getString(oddType.question),
                    oddType = oddType,
                    lines = oddsLines
                )
            }

        }

        // Reached when the fixture has no active odd in this market, including when the active
        // list is empty.
        return null
    }

}
