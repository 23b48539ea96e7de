/*
 * Builds the correct-score market block for a match's detail screen from the fixture's active
 * odds. This market's odds are split by outcome into home, draw and away lists, mapped to
 * CorrectScoreOdd items and sorted by order. The lists become the columns of a three-column grid,
 * each cell turned into bet info through makeOddInfo. The grid, title and question are wrapped in
 * one MarketWithOdds, or null is returned when there is nothing to show.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.mapper.CorrectScoreOdd
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

//Точный счет
internal class OddsMapperCorrectScore(
    stringsProvider: StringsProvider,
) : OddsMapperBase(stringsProvider) {

    /**
     * The odd type supplies the market filter and the title and question resources, so all three
     * come from one source.
     */
    private val oddType = SoccerOddType.CorrectScore
    /**
     * A getter, not a stored copy, so it always reads the market of oddType.
     */
    private val market: Market
        get() = oddType.market

    override fun map(
        fixture: SportEvent,
    ): SoccerMatchDetailsContent.MarketWithOdds? {
        val fixtureOdds = fixture.activeOdds
        // First exit: if no active odd of the fixture belongs to this market, map returns null
        // before building anything.
        if (!fixtureOdds.any { it.market == market }) return null

        // The !! throws a NullPointerException for an odd lacking homeScore or awayScore, which
        // ends the whole map call. Sorting by order fixes row positions; sortedBy is stable, so
        // equal orders keep the sequence that getOddsForOutcome returned.
        val winOdds = fixtureOdds.getOddsForOutcome(market, Outcome.HOME).map {
            CorrectScoreOdd(
                it,
                it.homeScore!!,
                fixture.team1Name,
                it.awayScore!!,
                fixture.team2Name,
                it.valueOfOdd,
                0,
                it.order
            )
        }.sortedBy {it.order}

        // Built the same way as the home list, for the draw outcome.
        val drawOdds = fixtureOdds.getOddsForOutcome(market, Outcome.DRAW).map {
            CorrectScoreOdd(
                it,
                it.homeScore!!,
                fixture.team1Name,
                it.awayScore!!,
                fixture.team2Name,
                it.valueOfOdd,
                0,
                it.order
            )
        }.sortedBy {it.order}
        val loseOdds = fixtureOdds.getOddsForOutcome(market, Outcome.AWAY).map {
            CorrectScoreOdd(
                it,
                it.homeScore!!,
                fixture.team1Name,
                it.awayScore!!,
                fixture.team2Name,
                it.valueOfOdd, 0,
                it.order
            )
        }.sortedBy {it.order}

        // The row count follows the longest column. For example, 5 home, 3 draw and 4 away odds
        // give 5 rows, and getOrNull leaves the cells of a shorter column empty past its end.
        val size = maxOf(winOdds.size, drawOdds.size, loseOdds.size)
        // The market is hidden only when all three outcomes are empty.
        if (size == 0) {
            // Second exit: the market is present among the active odds, but none of its odds comes
            // back for any of the three outcomes.
            return null
        }

        // Fetched once and used both as the block title and as the group title in every cell's bet
        // info.
        val groupTitle = stringsProvider.getString(oddType.titleRes)
        val lines = mutableListOf<OddListLine>().apply {
            // The header is always the first line, above all score rows, and its titles order the
            // columns as team one, draw, team two.
            add(
                OddListLine.TripleHeaderLine(
                    titleLeft = fixture.team1Name,
                    titleCenter = stringsProvider.getString(R.string.soccer_odd_button_title_draw),
                    titleRight = fixture.team2Name,
                )
            )
            // Each row pairs the index-th item of each sorted list, so odds are joined by rank,
            // not by score. For teams A and B and a home odd of 2:1, the button reads "2:1" and
            // the cart title reads "A 2:1 B".
            repeat(size){ index ->
                add(
                    OddListLine.ThreeBets(
                        oddLeft = winOdds.getOrNull(index)?.let { oddItem ->
                            makeOddInfo(
                                oddItem.id,
                                betButtonTitle = "${oddItem.homeScore}:${oddItem.awayScore}",
                                cartTitle = "${oddItem.homeTeam} ${oddItem.homeScore}:${oddItem.awayScore} ${oddItem.awayTeam}",
                                groupTitle = groupTitle,
                                fixture = fixture,
                                multiplier = oddItem.multiplier
                            )
                        },
                        oddCenter = drawOdds.getOrNull(index)?.let { oddItem ->
                            makeOddInfo(
                                oddItem.id,
                                betButtonTitle = "${oddItem.homeScore}:${oddItem.awayScore}",
                                cartTitle = "${oddItem.homeTeam} ${oddItem.homeScore}:${oddItem.awayScore} ${oddItem.awayTeam}",
                                groupTitle = groupTitle,
                                fixture = fixture,
                                multiplier = oddItem.multiplier
                            )
                        },
                        oddRight = loseOdds.getOrNull(index)?.let { oddItem ->
                            makeOddInfo(
                                oddItem.id,
                                betButtonTitle = "${oddItem.homeScore}:${oddItem.awayScore}",
                                cartTitle = "${oddItem.homeTeam} ${oddItem.homeScore}:${oddItem.awayScore} ${oddItem.awayTeam}",
                                groupTitle = groupTitle,
                                fixture = fixture,
                                multiplier = oddItem.multiplier
                            )
                        },
                    )
                )
            }
        }

        val question = stringsProvider.getString(oddType.question)
        val mwo = SoccerOddLines(linesAll = lines)
        return SoccerMatchDetailsContent.MarketWithOdds(
            title = groupTitle,
            question = question,
            oddType = oddType,
            lines = mwo,
        )
    }
}
