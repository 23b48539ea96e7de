/*
 * Builds the winning-margin market block: a header naming both teams and the draw column, followed
 * by rows that place home-win margins, draw outcomes and away-win margins side by side. map first
 * checks that some active odd belongs to this market. It then gathers the home and away margin
 * odds into CorrectScoreOdd lists sorted by their order, plus the two single draw odds. Rows are
 * filled index by index from the three columns, and a cell is left null when its column runs out.
 * Every cell is built with makeOddInfo using the market title as its group, and the block is null
 * when no active odd is in this market.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.base.util.orZero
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
import com.belbetec.game.soccer.data.mapper.getOddForOutcome
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

internal class OddsMapperWinningMargin(
    stringsProvider: StringsProvider,
) : OddsMapperBase(stringsProvider) {


    /**
     * The market, title and question all come from this odd type.
     */
    private val oddType = SoccerOddType.WinningMargin
    private val market: Market get() = oddType.market

    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val activeOdds = fixture.activeOdds

        // Returns on the first odd whose market matches, so the loop only establishes that the
        // market is present; the lookups below scan the whole active list.
        activeOdds.forEach { activeOdd ->

            if (activeOdd.market == market) {


                // Wraps every home odd in the market so that the original odd travels as id, with
                // its order, margin and scores alongside; sorting by order sets the top-to-bottom
                // row order of the home column.
                val homeTeamWinOdds =
                    activeOdds.getOddsForOutcome(market, Outcome.HOME)
                        .map {
                            CorrectScoreOdd(
                                id = it,
                                homeScore = it.homeScore.orZero(),
                                homeTeam = fixture.team1Name,
                                awayScore = it.awayScore.orZero(),
                                awayTeam = fixture.team2Name,
                                multiplier = it.valueOfOdd,
                                order = it.order,
                                margin = it.margin.orZero()
                            )
                        }.sortedBy { it.order }

                // Applies the same wrapping to the away column, sorted on its own, so row n pairs
                // the n-th home and n-th away entries by order rather than by matching margins.
                val awayTeamWinOdds =
                    activeOdds.getOddsForOutcome(market, Outcome.AWAY)
                        .map {
                            CorrectScoreOdd(
                                id = it,
                                homeScore = it.homeScore.orZero(),
                                homeTeam = fixture.team1Name,
                                awayScore = it.awayScore.orZero(),
                                awayTeam = fixture.team2Name,
                                multiplier = it.valueOfOdd,
                                order = it.order,
                                margin = it.margin.orZero()
                            )
                        }.sortedBy { it.order }

                // Holds the single odd for this draw outcome, or null when the market has no such
                // outcome.
                val drawWithScore =
                    activeOdds.getOddForOutcome(market, Outcome.DRAW_WITH_SCORE)?.let {
                        CorrectScoreOdd(
                            id = it,
                            homeScore = it.homeScore.orZero(),
                            homeTeam = fixture.team1Name,
                            awayScore = it.awayScore.orZero(),
                            awayTeam = fixture.team2Name,
                            multiplier = it.valueOfOdd,
                            order = it.order,
                            margin = it.margin.orZero()
                        )
                    }

                val drawNoGoal =
                    activeOdds.getOddForOutcome(market, Outcome.DRAW_NO_GOAL)?.let {
                        CorrectScoreOdd(
                            id = it,
                            homeScore = it.homeScore.orZero(),
                            homeTeam = fixture.team1Name,
                            awayScore = it.awayScore.orZero(),
                            awayTeam = fixture.team2Name,
                            multiplier = it.valueOfOdd,
                            order = it.order,
                            margin = it.margin.orZero()
                        )
                    }

                // Always has two entries, and either may be null: index 0 is the draw with score
                // and index 1 the draw with no goal, which fixes them to the first and second
                // rows.
                val drawOdds =
                    listOf(drawWithScore, drawNoGoal)

                // The row count is the length of the longest column; for example, 3 home margins
                // and 1 away margin give maxSize 3.
                val maxSize =
                    maxOf(homeTeamWinOdds.size, awayTeamWinOdds.size, drawOdds.size)

                if (maxSize == 0) return null

                val lines = mutableListOf<OddListLine>()

                val marketTitle = stringsProvider.getString(oddType.titleRes)

                // Header row with team1 over the left column, the draw label in the centre and
                // team2 on the right, matching the cell order of each ThreeBets row below.
                lines.add(
                    OddListLine.TripleHeaderLine(
                        titleLeft = fixture.team1Name,
                        titleCenter = stringsProvider.getString(R.string.soccer_bet_type_winning_margin_draw),
                        titleRight = fixture.team2Name
                    )
                )

                // With 3 home margins, 1 away margin and both draws present: row 0 holds home[0],
                // the draw with score and away[0]; row 1 holds home[1], the no-goal draw and null;
                // row 2 holds home[2], null and null.
                for (index in 0 until maxSize) {
                    // getOrNull leaves the cell null once the home column is used up; the button
                    // shows only the margin, while the cart label adds team1's name.
                    val homeOdd = homeTeamWinOdds.getOrNull(index)?.let { bet ->
                        makeOddInfo(
                            odd = bet.id,
                            betButtonTitle = stringsProvider.getString(
                                R.string.soccer_bet_type_winning_margin_home,
                                bet.margin
                            ),
                            cartTitle = stringsProvider.getString(
                                R.string.soccer_bet_type_winning_margin_home_cart,
                                bet.margin,
                                fixture.team1Name
                            ),
                            groupTitle = marketTitle,
                            multiplier = bet.multiplier,
                            fixture = fixture,
                        )
                    }

                    // Index 0 gets the with-score label and index 1 the no-goal label, matching
                    // their positions in drawOdds. Beyond index 1 getOrNull yields null, and a
                    // null entry at index 0 or 1 also leaves the cell empty.
                    val drawOdd = drawOdds.getOrNull(index)?.let { bet ->

                        if (index == 0) {
                            makeOddInfo(
                                odd = bet.id,
                                betButtonTitle = stringsProvider.getString(R.string.soccer_bet_type_winning_margin_with_score),
                                cartTitle = stringsProvider.getString(R.string.soccer_bet_type_winning_margin_with_score),
                                groupTitle = marketTitle,
                                multiplier = bet.multiplier,
                                fixture = fixture,
                            )
                        } else {
                            makeOddInfo(
                                odd = bet.id,
                                betButtonTitle = stringsProvider.getString(R.string.soccer_bet_type_winning_margin_no_goal),
                                cartTitle = stringsProvider.getString(R.string.soccer_bet_type_winning_margin_no_goal),
                                groupTitle = marketTitle,
                                multiplier = bet.multiplier,
                                fixture = fixture,
                            )
                        }
                    }

                    // Mirrors the home cell, using the away string resources and team2's name in
                    // the cart label.
                    val awayOdd = awayTeamWinOdds.getOrNull(index)?.let { bet ->
                        makeOddInfo(
                            odd = bet.id,
                            betButtonTitle = stringsProvider.getString(
                                R.string.soccer_bet_type_winning_margin_away,
                                bet.margin
                            ),
                            cartTitle = stringsProvider.getString(
                                R.string.soccer_bet_type_winning_margin_away_cart,
                                bet.margin,
                                fixture.team2Name
                            ),
                            groupTitle = marketTitle,
                            multiplier = bet.multiplier,
                            fixture = fixture,
                        )
                    }

                    // Rows are appended in index order after the header, so the header stays the
                    // first line.
                    lines.add(OddListLine.ThreeBets(homeOdd, drawOdd, awayOdd))
                }


                return SoccerMatchDetailsContent.MarketWithOdds(
                    title = marketTitle,
                    question = stringsProvider.getString(oddType.question),
                    oddType = oddType,
                    lines = SoccerOddLines(lines),
                )

            }
        }
        return null
    }

}
