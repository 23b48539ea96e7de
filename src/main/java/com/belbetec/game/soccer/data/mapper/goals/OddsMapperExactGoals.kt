/*
 * Provides the shared mapping for exact-goals markets, turning every active odd of one market into
 * a grid of two-bet lines. Subclasses pick the odd type and the wording of the button and cart
 * notes, and map does the rest. It filters the active odds to the market, sorts them by order and
 * builds an Odd for each entry. It then pairs the entries left and right and converts each pair
 * through makeOddInfo. Titles and questions carry a team name only for the per-team cases.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.base.util.orZero
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

abstract class OddsMapperExactGoals(
    stringsProvider: StringsProvider
) : OddsMapperBase(stringsProvider) {

    abstract val oddType: SoccerOddType

    abstract fun receiptNote(team: String, odd: String): String

    abstract fun receiptNoteCart(team: String, odd: String): String

    protected val market: Market
        get() = oddType.market

    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val odds = fixture.activeOdds
        odds.firstOrNull { it.market == market }
            ?: return null

        val team1Name = fixture.team1Name
        val team2Name = fixture.team2Name
        // The title takes a team name only for the home and away exact-goals markets. The question
        // below is chosen by oddType instead, so the market and the odd type must agree for the
        // same team to appear in both.
        val groupTitle = when (market) {
            Market.HOME_TEAM_EXACT_GOALS -> stringsProvider.getString(oddType.titleRes, team1Name)
            Market.AWAY_TEAM_EXACT_GOALS -> stringsProvider.getString(oddType.titleRes, team2Name)
            else -> stringsProvider.getString(oddType.titleRes)
        }

        // This value is passed as team to receiptNote and receiptNoteCart. For any market other
        // than the two per-team ones it is an empty string, so notes that use it must cope with
        // that.
        val teamOfFixture = when (market) {
            Market.HOME_TEAM_EXACT_GOALS -> team1Name
            Market.AWAY_TEAM_EXACT_GOALS -> team2Name
            else -> ""
        }

        // Goal count is the integer part of the odd's total, 0 when missing
        val resultOdds = odds.filter { it.market == market }
            .sortedBy { it.order }
            .map {
                Odd(
                    title = receiptNote(teamOfFixture, it.total?.toInt().orZero().toString()),
                    titleCart = receiptNoteCart(teamOfFixture, it.total?.toInt().orZero().toString()),
                    multiplier = it.valueOfOdd,
                    id = it
                )
            }

        if (resultOdds.isEmpty()) return null

        // chunked(2) yields chunks of one or two odds, so index 0 always exists. The right slot is
        // null only for the last chunk when the count is odd: five odds give the lines (1,2),
        // (3,4) and (5, null).
        val lines: List<Line> = resultOdds.chunked(2).map { listOfBets ->
            Line(
                left = listOfBets[0],
                right = listOfBets.getOrNull(1),
            )
        }

        val oddListLines = mutableListOf<OddListLine>()
        lines.forEach { line ->
            val right = line.right
            oddListLines += OddListLine.TwoBets(
                oddLeft = makeOddInfo(odd = line.left.id,
                    betButtonTitle = line.left.title,
                    cartTitle = line.left.titleCart,
                    groupTitle = groupTitle,
                    fixture = fixture,
                    multiplier = line.left.multiplier,
                ),
                oddRight = right?.let { right ->
                    makeOddInfo(odd = right.id,
                        betButtonTitle = right.title,
                        cartTitle = right.titleCart,
                        groupTitle = groupTitle,
                        fixture = fixture,
                        multiplier = right.multiplier,
                    )
                }
            )
        }
        return SoccerMatchDetailsContent.MarketWithOdds(
            title = groupTitle,
            question = when (oddType) {
                SoccerOddType.ExactTeam1Goals -> stringsProvider.getString(
                    oddType.question,
                    team1Name
                )
                SoccerOddType.ExactTeam2Goals -> stringsProvider.getString(
                    oddType.question,
                    team2Name
                )
                else -> stringsProvider.getString(oddType.question)
            },
            oddType = oddType,
            lines = SoccerOddLines(oddListLines)
        )
    }

    data class Line(
        val left: Odd,
        val right: Odd?,
    )

    /**
     * id keeps the whole odd response so that makeOddInfo gets the source odd. multiplier is taken
     * from its valueOfOdd and passed separately.
     */
    data class Odd(
        val title: String,
        val titleCart: String,
        val multiplier: BigDecimal,
        val id: SportOddResponse,
    )
}
