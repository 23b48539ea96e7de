/*
 * Builds the two-way money-line market block for a match's details screen from the fixture's
 * active odds. map checks whether any active odd belongs to this market, looks up the home and
 * away odds, and turns them into one row of two bet buttons labelled with the mapped team names.
 * getTeamName supplies the text shown for each pick in the cart. The result is null when the
 * market has no active odds or when both outcomes are missing.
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
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines

internal class OddsMapperMoneyLineTwoWayResult(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperBase(stringsProvider) {

    /**
     * Fixed odd type that the market, title resource and question resource all come from; market
     * is re-read from it on each access.
     */
    private val oddType = SoccerOddType.MoneyLineTwoWayResult
    private val market: Market get() = oddType.market

    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val activeOdds = fixture.activeOdds

        // The body returns on the first odd in this market, so the loop only checks that the
        // market exists; later odds are never visited and the lookups below search the whole list
        // again.
        activeOdds.forEach { activeOdd ->

            if (activeOdd.market == market) {

                val awayTeamWinOdds = activeOdds.getOddForOutcome(market, Outcome.AWAY)
                val homeTeamWinOdds = activeOdds.getOddForOutcome(market, Outcome.HOME)

                val marketTitle = stringsProvider.getString(oddType.titleRes)

                // One missing side still produces a row; the market is dropped only when both are
                // missing.
                if (awayTeamWinOdds == null && homeTeamWinOdds == null) {
                    return null
                }

                val nameTeam1 =
                    teamNameMapper.mapTeamName(fixture.team1Name)
                val nameTeam2 =
                    teamNameMapper.mapTeamName(fixture.team2Name)

                // The home pick goes on the left with team1's mapped name and the away pick on the
                // right with team2's; the market title also serves as each pick's group title.
                val lines = listOf(
                    OddListLine.TwoBets(
                        makeOddInfo(
                            odd = homeTeamWinOdds,
                            betButtonTitle = nameTeam1.teamName,
                            cartTitle = getTeamName(fixture.team1Name),
                            groupTitle = marketTitle,
                            fixture = fixture
                        ),
                        makeOddInfo(
                            odd = awayTeamWinOdds,
                            betButtonTitle = nameTeam2.teamName,
                            cartTitle = getTeamName(fixture.team2Name),
                            groupTitle = marketTitle,
                            fixture = fixture
                        )
                    )
                )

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

    /**
     * Builds the cart label by inserting the raw fixture team name into the money-line string
     * resource, whereas the button titles use the mapped name.
     */
    private fun getTeamName(team: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_money_line_team, team)
}
