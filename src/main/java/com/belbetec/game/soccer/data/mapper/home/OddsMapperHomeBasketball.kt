/*
 * Builds the basketball home-screen odds rows for one event: handicap, two-way money line and
 * over/under total, all including overtime. map checks the event's active odds and returns an
 * empty SportsHomeOddLines when none of the three markets appears; otherwise it joins the rows
 * from mapPair1, mapPair2 and mapPair3 in that order. Each helper returns exactly one TwoBets
 * line. When its market has no usable odds, that line is a placeholder with null odds, blank
 * labels and the title only on the second cell, so the three rows keep their positions.
 */
package com.belbetec.game.soccer.data.mapper.home

import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddListLine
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

class OddsMapperHomeBasketball(
    private val stringsProvider: StringsProvider
) : SportsHomeOddsMapper {

    /**
     * The three markets in row order; map reads only their market, while the helpers also read
     * titleRes for the row title.
     */
    private val oddTypePair1 = SoccerOddType.AsianHandicapIncludingOvertime
    private val oddTypePair2 = SoccerOddType.MoneyLineTwoWayResultIncludingOvertime
    private val oddTypePair3 = SoccerOddType.TotalGoalsOverUnderBasketball

    /**
     * The early return needs all three markets to be absent. If any one is present, all three rows
     * are built, with placeholders for the rest. For example, an event with only money-line odds
     * yields placeholder, money line, placeholder.
     */
    override fun map(fixture: SportEvent): SportsHomeOddLines {
        val activeOdds = fixture.activeOdds
        if (activeOdds.none { it.market == oddTypePair1.market }
            && activeOdds.none { it.market == oddTypePair2.market }
            && activeOdds.none { it.market == oddTypePair3.market }
        ) {
            return SportsHomeOddLines()
        }

        val oddsListPair1 = mapPair1(fixture, activeOdds)
        val oddsListPair2 = mapPair2(fixture, activeOdds)
        val oddsListPair3 = mapPair3(fixture, activeOdds)

        // The order of concatenation fixes the on-screen row order: handicap, money line, total.
        val oddsLines = oddsListPair1 + oddsListPair2 + oddsListPair3

        return SportsHomeOddLines(oddsLines)
    }

    /**
     * For each side, only the first odd flagged mainLine is kept. If the market has odds but none
     * are flagged, the row becomes a placeholder. The away odd fills the first cell and is named
     * with team1Name; the home odd fills the second and is named with team2Name.
     */
    private fun mapPair1(fixture: SportEvent, odds: List<SportOddResponse>): List<OddListLine> {
        val away = odds.getOddsForOutcome(oddTypePair1.market, Outcome.AWAY).find { it.mainLine.orFalse() }
        val home = odds.getOddsForOutcome(oddTypePair1.market, Outcome.HOME).find { it.mainLine.orFalse() }
        val oddPairTitle = stringsProvider.getString(oddTypePair1.titleRes)
        if (home == null && away == null) {
            return listOf(
                OddListLine.TwoBets(
                    makeOddInfo(null, null, "", "", fixture),
                    makeOddInfo(null, null, "", oddPairTitle, fixture)
                )
            )
        }

        // A missing side's handicap falls back through orZero, so that cell still gets a value
        // label while its odd stays null. A positive value gains a plus sign (5.5 becomes "+5.5");
        // negative or zero values are printed as they are, and the same string goes into the
        // team-name label.
        val awayOddValue = away?.handicap.orZero()
        val homeOddValue = home?.handicap.orZero()
        return listOf(
            OddListLine.TwoBets(
                makeOddInfo(
                    away,
                    if (awayOddValue > BigDecimal.ZERO) "+$awayOddValue" else awayOddValue.toString(),
                    OddsMapperAsianHandicapIncludingOvertime.getTeam1Name(
                        stringsProvider,
                        fixture.team1Name,
                        if (awayOddValue > BigDecimal.ZERO) "+$awayOddValue" else awayOddValue.toString()
                    ),
                    oddPairTitle,
                    fixture
                ),
                makeOddInfo(
                    home,
                    if (homeOddValue > BigDecimal.ZERO) "+$homeOddValue" else homeOddValue.toString(),
                    OddsMapperAsianHandicapIncludingOvertime.getTeam2Name(
                        stringsProvider,
                        fixture.team2Name,
                        if (homeOddValue > BigDecimal.ZERO) "+$homeOddValue" else homeOddValue.toString()
                    ),
                    oddPairTitle,
                    fixture
                )
            )
        )
    }

    /**
     * Takes a single odd per side with no main-line filter and no line value. The row is a
     * placeholder only when both sides are missing; if one side is missing, that cell is built
     * with a null odd.
     */
    private fun mapPair2(fixture: SportEvent, odds: List<SportOddResponse>): List<OddListLine> {
        val away = odds.getOddForOutcome(oddTypePair2.market, Outcome.AWAY)
        val home = odds.getOddForOutcome(oddTypePair2.market, Outcome.HOME)
        val oddPairTitle = stringsProvider.getString(oddTypePair2.titleRes)
        if (home == null && away == null) {
            return listOf(
                OddListLine.TwoBets(
                    makeOddInfo(null, null, "", "", fixture),
                    makeOddInfo(null, null, "", oddPairTitle, fixture)
                )
            )
        }
        return listOf(
            OddListLine.TwoBets(
                makeOddInfo(
                    away,
                    null,
                    OddsMapperMoneyLineTwoWayResultIncludingOvertime.getTeamName(
                        stringsProvider,
                        fixture.team1Name
                    ),
                    oddPairTitle,
                    fixture
                ),
                makeOddInfo(
                    home,
                    null,
                    OddsMapperMoneyLineTwoWayResultIncludingOvertime.getTeamName(
                        stringsProvider,
                        fixture.team2Name
                    ),
                    oddPairTitle,
                    fixture
                )
            )
        )
    }

    /**
     * Collects every over and under odd of the total market and sorts each list by ascending
     * total. The total!! throws if any of these odds lacks a total.
     */
    private fun mapPair3(fixture: SportEvent, odds: List<SportOddResponse>): List<OddListLine> {
        val over = odds.getOddsForOutcome(oddTypePair3.market, Outcome.OVER)
            .map { OverUnderOdd(it, it.total!!, it.valueOfOdd, it.mainLine.orFalse(), it.order) }
            .sortedBy { it.total }
        val under = odds.getOddsForOutcome(oddTypePair3.market, Outcome.UNDER)
            .map { OverUnderOdd(it, it.total!!, it.valueOfOdd, it.mainLine.orFalse(), it.order) }
            .sortedBy { it.total }

        val oddPairTitle = stringsProvider.getString(oddTypePair3.titleRes)
        // This check is stricter than in the other helpers: a placeholder is returned if either
        // side is empty, not only when both are.
        if (over.isEmpty() || under.isEmpty()) {
            return listOf(
                OddListLine.TwoBets(
                    makeOddInfo(null, null, "", "", fixture),
                    makeOddInfo(null, null, "", oddPairTitle, fixture)
                )
            )
        }

        val team1Name = fixture.team1Name
        val team2Name = fixture.team2Name

        // Prefer the main line, otherwise fall back to the lowest total
        val overMainLineFirst =
            over.find { it.mainLine } ?: over.first()

        // The under pick is made independently of the over pick, so the two cells can show
        // different totals when only one side has a main line.
        val underMainLineFirst =
            under.find { it.mainLine } ?: under.first()

        // The over cell is labelled "P " plus the total (210.5 gives "P 210.5") and uses team1Name
        // in its receipt note. The under cell uses "M " and team2Name. Each cell also passes on
        // its odd's multiplier.
        return listOf(
            OddListLine.TwoBets(
                makeOddInfo(
                    overMainLineFirst.id,
                    "P ${overMainLineFirst.total}",
                    OddsMapperTotalGoalsOverUnderIncludingOvertime.receiptNoteOverCart(
                        stringsProvider,
                        team1Name,
                        overMainLineFirst.total.toString()
                    ),
                    oddPairTitle,
                    fixture,
                    multiplier = overMainLineFirst.multiplier
                ),
                makeOddInfo(
                    underMainLineFirst.id,
                    "M ${underMainLineFirst.total}",
                    OddsMapperTotalGoalsOverUnderIncludingOvertime.receiptNoteUnderCart(
                        stringsProvider,
                        team2Name,
                        underMainLineFirst.total.toString()
                    ),
                    oddPairTitle,
                    fixture,
                    multiplier = underMainLineFirst.multiplier
                )
            )
        )
    }
}
