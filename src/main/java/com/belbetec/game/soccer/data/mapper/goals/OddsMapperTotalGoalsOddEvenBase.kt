/*
 * Turns a fixture's odd/even goals market into a one-row odds block, with the odd bet on the left
 * and the even bet on the right. Subclasses choose the odd type, and with it the market, and
 * supply the four receipt texts. map picks the title and team name from the market, looks up both
 * outcomes and passes each one through makeOddInfo. map returns at the first active odd in the
 * market, so the loop serves only to check that such an odd exists.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

abstract class OddsMapperTotalGoalsOddEvenBase(stringsProvider: StringsProvider) : OddsMapperBase(stringsProvider) {

    abstract val oddType: SoccerOddType
    protected val market: Market
        get() = oddType.market

    /**
     * Returns null when no active odd is in the market or when neither outcome is found. If just
     * one outcome is found, the row is still built, with the missing side passed to makeOddInfo as
     * null.
     */
    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val activeOdds = fixture.activeOdds
        activeOdds.forEach {
            if (it.market == market) {
                val teamName1 = fixture.team1Name
                val teamName2 = fixture.team2Name
                // Home and away odd/even markets format the title with that team's name as the
                // fixture gives it, with no mapping; other markets get the bare title resource.
                val oddsGroupTitle = when (market) {
                    Market.HOME_TEAM_GOALS_ODD_EVEN -> stringsProvider.getString(
                        oddType.titleRes,
                        teamName1
                    )
                    Market.AWAY_TEAM_GOALS_ODD_EVEN -> stringsProvider.getString(
                        oddType.titleRes,
                        teamName2
                    )
                    else -> stringsProvider.getString(oddType.titleRes)
                }
                // The same team is handed to every receipt hook, which may ignore it; for other
                // markets it is an empty string.
                val teamName = when (market) {
                    Market.HOME_TEAM_GOALS_ODD_EVEN -> teamName1
                    Market.AWAY_TEAM_GOALS_ODD_EVEN -> teamName2
                    else -> ""
                }

                val oddO = activeOdds.getOddForOutcome(market, Outcome.TOTAL_GOALS_ODD)
                val oddE = activeOdds.getOddForOutcome(market, Outcome.TOTAL_GOALS_EVEN)
                if (oddO == null && oddE == null) {
                    return null
                }
                val oddsLines = listOf<OddListLine>(
                    OddListLine.TwoBets(
                        makeOddInfo(
                            oddO,
                            receiptNoteOdd(teamName),
                            receiptNoteOddCart(teamName),
                            oddsGroupTitle,
                            fixture
                        ),
                        makeOddInfo(
                            oddE,
                            receiptNoteEven(teamName),
                            receiptNoteEvenCart(teamName),
                            oddsGroupTitle,
                            fixture
                        )
                    )
                )
                // Unlike the title, the question resource is formatted with no team argument.
                return SoccerMatchDetailsContent.MarketWithOdds(
                    oddsGroupTitle,
                    stringsProvider.getString(oddType.question),
                    oddType,
                    SoccerOddLines(oddsLines)
                )
            }
        }
        return null
    }

    /**
     * Subclass hooks: the texts without Cart and the Cart texts go to makeOddInfo in that order,
     * for the bet itself and for its cart entry.
     */
    abstract fun receiptNoteEven(team: String): String

    abstract fun receiptNoteOdd(team: String): String

    abstract fun receiptNoteEvenCart(team: String): String

    abstract fun receiptNoteOddCart(team: String): String
}
