/*
 * Turns a fixture's active odds for the second team's over/under total into one details-screen
 * market of paired bet lines, or null when the market has no usable odds. map resolves team names
 * through teamNameMapper and splits the market's odds into over and under queues sorted by order.
 * It then pairs the queues by equal total. Each line is built with makeOddInfo, and its titles
 * come from the four private receipt helpers, which read strings through the inherited
 * stringsProvider.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.base.util.orFalse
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
import com.belbetec.game.soccer.data.mapper.OverUnderOdd
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import java.util.LinkedList
import java.util.Queue

/**
 * Over/under totals of the second team's score.
 */
class OddsMapperTeam2GoalsOverUnderBasketball(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperBase(stringsProvider) {

    private val oddType = SoccerOddType.Team2GoalsOverUnderBasketball

    private val market: Market
        get() = oddType.market

    /**
     * Returns null when no active odd carries the market, or when either side is empty. Otherwise
     * every over odd yields one line, and each under odd appears at most once. Example: overs at
     * 110.5 and 112.5 with unders at 112.5 and 114.5 give three lines: 110.5 over with no under,
     * then 112.5 over with 112.5 under, then 114.5 under with no over.
     */
    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val activeOdds = fixture.activeOdds
        return activeOdds.firstOrNull { it.market == market }?.let { _ ->
            val team1NameRequest = teamNameMapper.mapTeamName(fixture.team1Name)
            val team2NameRequest = teamNameMapper.mapTeamName(fixture.team2Name)
            val team1StringRequest = team1NameRequest.teamName
            val team2StringRequest = team2NameRequest.teamName
            // Only the HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME market puts the second team's
            // original name into the title; any other market gets the title resource with no
            // argument.
            val marketDescription = when (market) {
                Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> stringsProvider.getString(
                    oddType.titleRes, team2NameRequest.origTeamName)
                else -> stringsProvider.getString(oddType.titleRes)
            }
            // The mapped team name is used only in the cart titles; for any other market it is an
            // empty string.
            val name = when (market) {
                Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> team2StringRequest
                else -> ""
            }
            // over and under odds are paired by their total
            val overEndUnder: Pair<Queue<OverUnderOdd>, Queue<OverUnderOdd>> = activeOdds
                .getOddsForOutcome(market, Outcome.OVER).map {
                    // Every over and under odd of this market must carry a total, because the !!
                    // throws a NullPointerException on a null one. Sorting by order fixes the line
                    // order and decides which under is picked when totals repeat.
                    OverUnderOdd(it, it.total!!, it.valueOfOdd, it.mainLine.orFalse(), it.order)
                }.sortedBy { it.order }.let { (LinkedList(it)) } to
                activeOdds.getOddsForOutcome(market, Outcome.UNDER)
                    .map { OverUnderOdd(it, it.total!!, it.valueOfOdd, it.mainLine.orFalse(), it.order) }
                    .sortedBy { it.order }.let { LinkedList(it) }

            val (tmList, tbList) = overEndUnder
            // A market with overs but no unders, or the reverse, yields no content at all rather
            // than one-sided lines.
            if (tmList.isEmpty() || tbList.isEmpty()) {
                return null
            }

            val oddLines = mutableListOf<OddListLine>()
            while (true) {
                val tm = tmList.poll() ?: break
                // The lowest-order under with the same total becomes the partner; when none
                // exists, the line's second bet is null.
                val tb = tbList.firstOrNull { it.total == tm.total }

                if (tb != null) {
                    // Removing by id takes the partner out of the under queue, so it cannot be
                    // paired again or reappear in the leftover loop.
                    tbList.removeAll { element -> element.id == tb.id }
                }

                oddLines.add(
                    OddListLine.TwoBets(
                        makeOddInfo(
                            odd = tm.id,
                            betButtonTitle = receiptNoteOverButton(name, tm.total.toString()),
                            cartTitle = receiptNoteOverCart(name, tm.total.toString()),
                            groupTitle = marketDescription,
                            fixture = fixture,
                            smallBetButtonTitleInt = "",
                            multiplier = tm.multiplier
                        ),
                        tb?.let { under ->
                            makeOddInfo(
                                odd = under.id,
                                betButtonTitle = receiptNoteUnderButton(name, under.total.toString()),
                                cartTitle = receiptNoteUnderCart(name, under.total.toString()),
                                groupTitle = marketDescription,
                                fixture = fixture,
                                smallBetButtonTitleInt = "",
                                multiplier = under.multiplier
                            )
                        }
                    )
                )
            }
            // under odds left without a matching over line
            while (true) {
                // The first loop has drained the over queue, so each under still queued here
                // becomes a line with no over bet. These lines come after all the over-led lines.
                val tb = tbList.poll() ?: break
                val tm = tmList.firstOrNull { it.total == tb.total }

                if (tm != null) {
                    tbList.removeAll { element -> element.id == tb.id }
                }

                oddLines.add(
                    OddListLine.TwoBets(
                        tm?.let { over ->
                            makeOddInfo(
                                odd = over.id,
                                betButtonTitle = receiptNoteOverButton(name, over.total.toString()),
                                cartTitle = receiptNoteOverCart(name, over.total.toString()),
                                groupTitle = marketDescription,
                                fixture = fixture,
                                smallBetButtonTitleInt = "",
                                multiplier = over.multiplier
                            )
                        },
                        makeOddInfo(
                            odd = tb.id,
                            betButtonTitle = receiptNoteUnderButton(name, tb.total.toString()),
                            cartTitle = receiptNoteUnderCart(name, tb.total.toString()),
                            groupTitle = marketDescription,
                            fixture = fixture,
                            smallBetButtonTitleInt = "",
                            multiplier = tb.multiplier
                        )
                    )
                )
            }
            // The question text always uses the second team's original name, whatever the market.
            SoccerMatchDetailsContent.MarketWithOdds(
                title = marketDescription,
                question = stringsProvider.getString(
                    oddType.question, team2NameRequest.origTeamName),
                oddType = oddType,
                lines = SoccerOddLines(
                    linesAll = oddLines,
                ),
            )
        }
    }

    /**
     * Button titles use only the total and ignore the team argument. For example, a total of 112.5
     * gives the same button text for any team.
     */
    private fun receiptNoteOverButton(team: String, total: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_over_under_over_with_team_basketball, total)
    }

    private fun receiptNoteUnderButton(team: String, total: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_over_under_under_with_team_basketball, total)
    }

    /**
     * Cart titles include both the team name passed in and the total, so outside the overtime
     * market the team slot receives an empty string.
     */
    private fun receiptNoteOverCart(team: String, total: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_over_under_over_with_team_cart_basketball, team, total)
    }

    private fun receiptNoteUnderCart(team: String, total: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_over_under_under_with_team_cart_basketball, team, total)
    }
}
