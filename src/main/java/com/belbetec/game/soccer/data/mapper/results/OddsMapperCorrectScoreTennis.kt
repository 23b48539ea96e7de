/*
 * Builds the two-column correct-score market block for tennis from the fixture's active odds. The
 * market's home-outcome and away-outcome odds are mapped to CorrectScoreOdd items and sorted by
 * order. They are laid out side by side under a header of the two team names, and each cell is
 * turned into bet info through makeOddInfo.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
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

/**
 * Follows the same flow as the three-column correct-score mapper, but has no draw list or draw
 * column.
 */
internal class OddsMapperCorrectScoreTennis(
    stringsProvider: StringsProvider,
) : OddsMapperBase(stringsProvider) {

    /**
     * The tennis correct-score type supplies the market filter plus the title and question
     * resources.
     */
    private val oddType = SoccerOddType.CorrectScoreTennis
    private val market: Market
        get() = oddType.market

    /**
     * This is the variant with no draw column: a header of the two sides, then one row per index
     * pairing a home-outcome odd with an away-outcome odd, both sorted by order. Returns null when
     * neither side has odds.
     */
    override fun map(
        fixture: SportEvent,
    ): SoccerMatchDetailsContent.MarketWithOdds? {

        val fixtureOdds = fixture.activeOdds
        // If no active odd is in this market, map returns null before any list is built.
        if (!fixtureOdds.any { it.market == market }) return null

        // Both scores are required: !! throws for an odd that lacks homeScore or awayScore, and
        // the exception leaves map. Sorting by order decides which row each odd lands in.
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

        // Mirrors the home list for the away outcome. Its items keep homeScore and awayScore as
        // the odd gives them, without swapping.
        val loseOdds = fixtureOdds.getOddsForOutcome(market, Outcome.AWAY).map {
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

        // The row count follows the longer side. For example, 4 home and 6 away odds give 6 rows,
        // and the last 2 rows have no home cell.
        val size = maxOf(winOdds.size, loseOdds.size)
        // Reached when the market is present but neither outcome returns any odd.
        if (size == 0) {
            return null
        }

        val groupTitle = stringsProvider.getString(oddType.titleRes)
        val lines = mutableListOf<OddListLine>().apply {
            // The titles are passed by position, team one then team two, to match the left home
            // column and the right away column.
            add(
                OddListLine.DoubleHeaderLine(
                    fixture.team1Name,
                    fixture.team2Name,
                )
            )

            // Each row pairs the index-th odd of both sorted lists. Both cells show
            // homeScore:awayScore on the button. The right cell's cart title, however, puts
            // awayTeam and awayScore before homeScore.
            repeat(size) { index ->
                add(
                    OddListLine.TwoBets(
                        oddLeft = winOdds.getOrNull(index)?.let { oddItem ->
                            makeOddInfo(
                                oddItem.id,
                                betButtonTitle = "${oddItem.homeScore}:${oddItem.awayScore}",
                                cartTitle = "${oddItem.homeTeam} ap kale ${oddItem.homeScore} a ${oddItem.awayScore}",
                                groupTitle = groupTitle,
                                fixture = fixture,
                                multiplier = oddItem.multiplier
                            )
                        },
                        oddRight = loseOdds.getOrNull(index)?.let { oddItem ->
                            makeOddInfo(
                                oddItem.id,
                                betButtonTitle = "${oddItem.homeScore}:${oddItem.awayScore}",
                                cartTitle = "${oddItem.awayTeam} ap kale ${oddItem.awayScore} a ${oddItem.homeScore}",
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
        // The same groupTitle serves as the block title and as every cell's group title.
        return SoccerMatchDetailsContent.MarketWithOdds(
            title = groupTitle,
            question = question,
            oddType = oddType,
            lines = mwo,
        )
    }
}
