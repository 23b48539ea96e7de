/*
 * Builds the money-line market block that includes overtime, following the same path as the
 * regular two-way money line. map checks that some active odd belongs to this market and fetches
 * the home and away odds. It then emits one row of two bet buttons labelled with mapped team
 * names, or null when the market is absent or both outcomes are missing. The cart-label helper
 * sits in the companion object and takes the strings provider as a parameter, so it can be called
 * without an instance.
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

internal class OddsMapperMoneyLineTwoWayResultIncludingOvertime(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperBase(stringsProvider) {

    /**
     * The market, title and question all come from this odd type.
     */
    private val oddType = SoccerOddType.MoneyLineTwoWayResultIncludingOvertime
    private val market: Market get() = oddType.market

    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val activeOdds = fixture.activeOdds

        // Returns from inside the loop on the first matching odd, so at most one market block is
        // produced however many odds share the market.
        activeOdds.forEach { activeOdd ->

            if (activeOdd.market == market) {

                val awayTeamWinOdds = activeOdds.getOddForOutcome(market, Outcome.AWAY)
                val homeTeamWinOdds = activeOdds.getOddForOutcome(market, Outcome.HOME)

                val marketTitle = stringsProvider.getString(oddType.titleRes)

                // A single available outcome is enough to show the row.
                if (awayTeamWinOdds == null && homeTeamWinOdds == null) {
                    return null
                }

                val nameTeam1 =
                    teamNameMapper.mapTeamName(fixture.team1Name)
                val nameTeam2 =
                    teamNameMapper.mapTeamName(fixture.team2Name)

                // Both picks use the market title as their group title; each button shows the
                // mapped team name, while the cart label uses the raw fixture name.
                val lines = listOf(
                    OddListLine.TwoBets(
                        makeOddInfo(
                            odd = awayTeamWinOdds,
                            betButtonTitle = nameTeam1.teamName,
                            cartTitle = getTeamName(stringsProvider, fixture.team1Name),
                            groupTitle = marketTitle,
                            fixture = fixture,
                            smallBetButtonTitleInt = ""
                        ),
                        makeOddInfo(
                            odd = homeTeamWinOdds,
                            betButtonTitle = nameTeam2.teamName,
                            cartTitle = getTeamName(stringsProvider, fixture.team2Name),
                            groupTitle = marketTitle,
                            fixture = fixture,
                            smallBetButtonTitleInt = ""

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

    companion object {
        /**
         * Inserts the team name into the money-line string resource; it works statically because
         * stringsProvider is passed in rather than taken from the base class.
         */
        fun getTeamName(stringsProvider: StringsProvider, team: String): String =
            stringsProvider.getString(R.string.soccer_bet_type_money_line_team, team)
    }
}
