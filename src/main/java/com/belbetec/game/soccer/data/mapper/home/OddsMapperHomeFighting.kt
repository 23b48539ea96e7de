/*
 * Turns a fighting event's active odds into two home-screen rows of paired bets: a two-way money
 * line and an over/under total by rounds. The map method first checks whether either market
 * appears among the active odds. It then builds both rows from the same odds list and joins them
 * in a fixed order. Each row is a TwoBets line whose two cells come from makeOddInfo, with labels
 * and the group title read through the strings provider. A row whose market has no usable odds
 * still appears, as a placeholder with empty labels.
 */
package com.belbetec.game.soccer.data.mapper.home

import com.belbetec.base.util.orFalse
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
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.mapper.goals.OddsMapperTotalGoalsOverUnderIncludingOvertime
import com.belbetec.game.soccer.data.mapper.results.OddsMapperMoneyLineTwoWayResultIncludingOvertime
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

/**
 * Keeps no state beyond the strings provider, so each map call depends only on the fixture passed
 * in.
 */
class OddsMapperHomeFighting(
    private val stringsProvider: StringsProvider,
) : SportsHomeOddsMapper {
    /**
     * Market for the first row; its home outcome fills the left cell and its away outcome the
     * right cell.
     */
    private val oddTypePair1 = SoccerOddType.MoneyLineTwoWayResult
    /**
     * Market for the second row; its over outcome fills the left cell and its under outcome the
     * right cell.
     */
    private val oddTypePair2 = SoccerOddType.TotalGoalsOverUnderRounds
    /**
     * Always returns exactly one line. The placeholder is used only when both the home and away
     * odds are missing. If just one is missing, the line still carries both team names and the
     * title, with a null odd on the missing side.
     */
    private fun mapPair1(
        fixture: SportEvent,
        odds: List<SportOddResponse>

    ): List<OddListLine> {

        val odd1 =
            odds.getOddForOutcome(market = oddTypePair1.market,
                outcome = Outcome.HOME)
        val odd2 =
            odds.getOddForOutcome(market = oddTypePair1.market,
                outcome = Outcome.AWAY)
        val titleOddsGroup = stringsProvider.getString(oddTypePair1.titleRes)

        return if (odd1 == null && odd2 == null) {
            //нет коеффов
            listOf(
                OddListLine.TwoBets(
                    makeOddInfo(
                        null, null,
                        "", "",
                        fixture
                    ),
                    makeOddInfo(
                        null,
                        null,
                        "",
                        titleOddsGroup,
                        fixture
                    ),
                )
            )
        } else {
            //есть
            listOf(
                OddListLine.TwoBets(
                    makeOddInfo(
                        odd1,
                        null,
                        OddsMapperMoneyLineTwoWayResultIncludingOvertime.getTeamName(stringsProvider, fixture.team1Name),
                        titleOddsGroup,
                        fixture
                    ),
                    makeOddInfo(
                        odd2,
                        null,
                        OddsMapperMoneyLineTwoWayResultIncludingOvertime.getTeamName(stringsProvider, fixture.team2Name),
                        titleOddsGroup,
                        fixture
                    ),
                )
            )
        }
    }

    /**
     * Always returns exactly one line, built from every over and under odd of the rounds market.
     */
    private fun mapPair2(
        fixture: SportEvent,
        odds: List<SportOddResponse>,
    ): List<OddListLine> {

        // Sorting by total makes first() below fall back to the lowest total when no odd is
        // flagged as the main line. For example, over totals 2.5 and 1.5 with no main flag sort to
        // 1.5 and 2.5, so 1.5 is chosen.
        val oddsForOverOutcome: List<OverUnderOdd> =
            odds.getOddsForOutcome(oddTypePair2.market,
                outcome = Outcome.OVER)
                .map {
                    OverUnderOdd(
                        id = it,
                        total = it.total!!,
                        multiplier = it.valueOfOdd,
                        mainLine = it.mainLine.orFalse(),
                        order = it.order,
                    )
                }
                .sortedBy { it.total }

        val oddsForUnderOutcome: List<OverUnderOdd> =
            odds.getOddsForOutcome(oddTypePair2.market,
                outcome = Outcome.UNDER,
            )
                .map {
                    OverUnderOdd(
                        id = it,
                        total = it.total!!,
                        multiplier = it.valueOfOdd,
                        mainLine = it.mainLine.orFalse(),
                        order = it.order,
                    )
                }
                .sortedBy { it.total }

        val titleOddsGroup = stringsProvider.getString(oddTypePair2.titleRes)

        // One empty side is enough to fall back to the placeholder, so a market that has only over
        // odds shows no real bets in this row.
        if (oddsForOverOutcome.isEmpty() || oddsForUnderOutcome.isEmpty()) {
            //нет коэффициентов
            return listOf(
                OddListLine.TwoBets(
                    makeOddInfo(
                        null, null,
                        "", "",
                        fixture
                    ),
                    makeOddInfo(
                        null,
                        null,
                        "",
                        titleOddsGroup,
                        fixture
                    ),
                )
            )
        }else{
            //есть коэффициенты
            val odd1 = oddsForOverOutcome.firstOrNull { it.mainLine } ?: oddsForOverOutcome.first()
            // The under cell is picked by the same rule as the over cell, a main-line odd first
            // and otherwise the lowest total, applied on its own.
            val odd2 = oddsForUnderOutcome.firstOrNull { it.mainLine } ?: oddsForUnderOutcome.first()
            return listOf(
                OddListLine.TwoBets(
                    makeOddInfo(
                        odd1.id,
                        "P " + odd1.total,
                        OddsMapperTotalGoalsOverUnderIncludingOvertime.receiptNoteOverCart(
                            stringsProvider,
                            fixture.team1Name, odd1.total.toString()
                        ),
                        titleOddsGroup,
                        fixture,
                        multiplier = odd1.multiplier,
                    ),
                    makeOddInfo(
                        odd2.id,
                        "M " + odd2.total,
                        OddsMapperTotalGoalsOverUnderIncludingOvertime.receiptNoteUnderCart(
                            stringsProvider,
                            fixture.team2Name, odd2.total.toString()
                        ),
                        titleOddsGroup,
                        fixture,
                        multiplier = odd2.multiplier,
                    ),
                )
            )
        }
    }

    /**
     * Reads the fixture's active odds once and passes that same list to both row builders.
     */
    override fun map(fixture: SportEvent): SportsHomeOddLines {
        val odds = fixture.activeOdds
        val isPair1Active = odds.any { it.market == oddTypePair1.market }
        val isPair2Active = odds.any { it.market == oddTypePair2.market }
        // With neither market present, the result is the default SportsHomeOddLines. With only one
        // present, the other market still adds its placeholder row. For example, money line odds
        // alone give a real first row and an empty-labelled second row.
        if(!isPair1Active && !isPair2Active){
            return SportsHomeOddLines()
        }
        val pair1 = mapPair1(fixture, odds)
        val pair2 = this.mapPair2(fixture, odds)
        // The order of this sum fixes the display order: the money line row comes first, then the
        // totals row.
        val items = pair1 + pair2

        return SportsHomeOddLines(
            lines = items
        )
    }

}
