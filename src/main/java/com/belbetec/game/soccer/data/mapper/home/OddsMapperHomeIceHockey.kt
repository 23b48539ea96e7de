/*
 * Builds the three ice-hockey odd rows shown for one event on the home list: handicap, two-way
 * money line and over/under total, each as one two-button TwoBets line. map checks that at least
 * one of the three markets is present among the event's active odds and then runs the three
 * mapPair functions on the same odds list. Each mapPair returns exactly one line, so a non-empty
 * result always holds three rows in that fixed order. A market with no usable odds yields a
 * placeholder row of two null odds, which keeps the row count stable.
 */
package com.belbetec.game.soccer.data.mapper.home

import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.OddListLine.TwoBets
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.mapper.OverUnderOdd
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddForOutcome
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderIncludingOvertime
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.mapper.results.OddsMapperAsianHandicapIncludingOvertime
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineTwoWayResultIncludingOvertime
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

class OddsMapperHomeIceHockey(
    private val stringsProvider: StringsProvider
) : SportsHomeOddsMapper {

    /**
     * Markets and title resources for the three rows; the numbering matches the mapPair functions
     * and the order in which map concatenates their lines.
     */
    private val oddTypePair1 = SoccerOddType.AsianHandicapIncludingOvertime
    private val oddTypePair2 = SoccerOddType.MoneyLineTwoWayResultIncludingOvertime
    private val oddTypePair3 = SoccerOddType.TotalGoalsOverUnderIceHockey

    private fun mapPair1(
        fixture: SportEvent,
        odds: List<SportOddResponse>
    ): List<OddListLine> {
        // For each side this takes the first handicap odd flagged as main line, so alternative
        // handicap lines are ignored. The AWAY outcome fills the left button, labelled with
        // team1Name, and HOME fills the right.
        val oddsItemTeam1 = odds.getOddsForOutcome(oddTypePair1.market, Outcome.AWAY)
            .find { it.mainLine.orFalse() }
        val oddsItemTeam2 = odds.getOddsForOutcome(oddTypePair1.market, Outcome.HOME)
            .find { it.mainLine.orFalse() }

        val title = stringsProvider.getString(oddTypePair1.titleRes)

        // The placeholder is used only when both sides are missing. Only the right button carries
        // the group title, and the left one gets an empty string. If just one side is missing, the
        // code falls through with a null odd for that side.
        if (oddsItemTeam2 == null && oddsItemTeam1 == null)
            return listOf(
                TwoBets(
                    oddLeft = makeOddInfo(
                        odd = null,
                        betButtonTitle = null,
                        cartTitle = "",
                        groupTitle = "",
                        fixture = fixture
                    ),
                    oddRight = makeOddInfo(
                        odd = null,
                        betButtonTitle = null,
                        cartTitle = "",
                        groupTitle = title,
                        fixture = fixture
                    )
                )
            )

        // A missing side's handicap comes through orZero. In the labels, positive values get an
        // explicit plus sign and others keep their own sign: 1.5 gives "+1.5", -1.5 gives "-1.5",
        // and 0 gives "0".
        val handicapTeam1 = oddsItemTeam1?.handicap.orZero()
        val handicapTeam2 = oddsItemTeam2?.handicap.orZero()

        return listOf(
            TwoBets(
                oddLeft = makeOddInfo(
                    odd = oddsItemTeam1,
                    betButtonTitle = if(handicapTeam1 > BigDecimal.ZERO) "+$handicapTeam1" else "$handicapTeam1",
                    cartTitle = OddsMapperAsianHandicapIncludingOvertime.getTeam1Name(
                        stringsProvider = stringsProvider,
                        team = fixture.team1Name,
                        odd = if(handicapTeam1 > BigDecimal.ZERO) "+$handicapTeam1" else "$handicapTeam1",
                    ),
                    groupTitle = title,
                    fixture = fixture
                ),
                oddRight = makeOddInfo(
                    odd = oddsItemTeam2,
                    betButtonTitle = if(handicapTeam2 > BigDecimal.ZERO) "+$handicapTeam2" else "$handicapTeam2",
                    cartTitle = OddsMapperAsianHandicapIncludingOvertime.getTeam2Name(
                        stringsProvider = stringsProvider,
                        team = fixture.team2Name,
                        odd = if(handicapTeam2 > BigDecimal.ZERO) "+$handicapTeam2" else "$handicapTeam2",
                    ),
                    groupTitle = title,
                    fixture = fixture
                )
            )
        )
    }

    private fun mapPair2(
        fixture: SportEvent,
        odds: List<SportOddResponse>
    ): List<OddListLine> {
        // Unlike the handicap row, this takes a single odd per outcome through getOddForOutcome,
        // with no main-line filter applied here. The button titles stay null.
        val oddsItemTeam1 = odds.getOddForOutcome(oddTypePair2.market, Outcome.AWAY)
        val oddsItemTeam2 = odds.getOddForOutcome(oddTypePair2.market, Outcome.HOME)

        val title = stringsProvider.getString(oddTypePair2.titleRes)

        if (oddsItemTeam2 == null && oddsItemTeam1 == null)
            return listOf(
                TwoBets(
                    oddLeft = makeOddInfo(
                        odd = null,
                        betButtonTitle = null,
                        cartTitle = "",
                        groupTitle = "",
                        fixture = fixture
                    ),
                    oddRight = makeOddInfo(
                        odd = null,
                        betButtonTitle = null,
                        cartTitle = "",
                        groupTitle = title,
                        fixture = fixture
                    )
                )
            )

        return listOf(
            TwoBets(
                oddLeft = makeOddInfo(
                    odd = oddsItemTeam1,
                    betButtonTitle = null,
                    cartTitle = OddsMapperMoneyLineTwoWayResultIncludingOvertime.getTeamName(
                        stringsProvider = stringsProvider,
                        team = fixture.team1Name,
                    ),
                    groupTitle = title,
                    fixture = fixture
                ),
                oddRight = makeOddInfo(
                    odd = oddsItemTeam2,
                    betButtonTitle = null,
                    cartTitle = OddsMapperMoneyLineTwoWayResultIncludingOvertime.getTeamName(
                        stringsProvider = stringsProvider,
                        team = fixture.team2Name,
                    ),
                    groupTitle = title,
                    fixture = fixture
                )
            )
        )
    }

    private fun mapPair3(
        fixture: SportEvent,
        odds: List<SportOddResponse>
    ): List<OddListLine> {

        // Every OVER and UNDER odd in this market must carry a total, because the non-null
        // assertion throws a NullPointerException otherwise. Sorting by total sets which line is
        // used when none is flagged as main.
        val overOdds = odds
            .getOddsForOutcome(
                market = oddTypePair3.market,
                outcome = Outcome.OVER
            )
            .map {
                // The raw response is kept as id so that it can be handed back to makeOddInfo. The
                // multiplier is copied from valueOfOdd.
                OverUnderOdd(
                    id = it,
                    total = it.total!!,
                    multiplier = it.valueOfOdd,
                    mainLine = it.mainLine.orFalse(),
                    order = it.order
                )
            }
            .sortedBy { it.total }

        val underOdds = odds
            .getOddsForOutcome(
                market = oddTypePair3.market,
                outcome = Outcome.UNDER
            )
            .map {
                OverUnderOdd(
                    id = it,
                    total = it.total!!,
                    multiplier = it.valueOfOdd,
                    mainLine = it.mainLine.orFalse(),
                    order = it.order
                )
            }
            .sortedBy { it.total }

        val title = stringsProvider.getString(oddTypePair3.titleRes)

        // Unlike the first two rows, a placeholder is shown when either side is empty, because a
        // single over or under button is never rendered.
        if (overOdds.isEmpty() || underOdds.isEmpty())
            return listOf(
                TwoBets(
                    oddLeft = makeOddInfo(
                        odd = null,
                        betButtonTitle = null,
                        cartTitle = "",
                        groupTitle = "",
                        fixture = fixture
                    ),
                    oddRight = makeOddInfo(
                        odd = null,
                        betButtonTitle = null,
                        cartTitle = "",
                        groupTitle = title,
                        fixture = fixture
                    )
                )
            )

        val teamName1 = fixture.team1Name
        val teamName2 = fixture.team2Name
        // A flagged main line wins. Otherwise the lowest total is used: for totals 6.5, 4.5 and
        // 5.5 with no main line, the sorted list picks 4.5. Over and under are chosen
        // independently, so their totals can differ.
        val overOdd = overOdds.find { it.mainLine } ?: overOdds[0]
        val underOdd = underOdds.find { it.mainLine } ?: underOdds[0]

        // The over odd goes left with team1Name and the under odd goes right with team2Name. The
        // chosen multiplier is passed explicitly, and the button title is a fixed prefix followed
        // by the total.
        return listOf(
            TwoBets(
                oddLeft = makeOddInfo(
                    odd = overOdd.id,
                    betButtonTitle = "P ${overOdd.total}",
                    cartTitle = OddsMapperTotalGoalsOverUnderIncludingOvertime.receiptNoteOverCart(
                        stringsProvider = stringsProvider,
                        team = teamName1,
                        total = overOdd.total.toString()
                    ),
                    groupTitle = title,
                    fixture = fixture,
                    multiplier = overOdd.multiplier
                ),
                oddRight = makeOddInfo(
                    odd = underOdd.id,
                    betButtonTitle = "M ${underOdd.total}",
                    cartTitle = OddsMapperTotalGoalsOverUnderIncludingOvertime.receiptNoteUnderCart(
                        stringsProvider = stringsProvider,
                        team = teamName2,
                        total = underOdd.total.toString()
                    ),
                    groupTitle = title,
                    fixture = fixture,
                    multiplier = underOdd.multiplier
                )
            )
        )
    }

    override fun map(fixture: SportEvent): SportsHomeOddLines {
        val odds = fixture.activeOdds

        val hasPair1 = odds.any { it.market == oddTypePair1.market }
        val hasPair2 = odds.any { it.market == oddTypePair2.market }
        val hasPair3 = odds.any { it.market == oddTypePair3.market }

        // If none of the three markets appears, the result has no rows at all rather than three
        // placeholders. The presence test only matches the market, so it can still pass when every
        // mapPair later falls back to a placeholder.
        if (!hasPair1 && !hasPair2 && !hasPair3) {
            return SportsHomeOddLines()
        }

        val linesPair1 = mapPair1(
            fixture = fixture,
            odds = odds
        )

        val linesPair2 = mapPair2(
            fixture = fixture,
            odds = odds
        )

        val linesPair3 = mapPair3(
            fixture = fixture,
            odds = odds
        )

        // Concatenation keeps the fixed row order: handicap, then money line, then total.
        return SportsHomeOddLines(linesPair1 + linesPair2 + linesPair3)
    }
}
