/*
 * Turns a sport event's active odds for a single team over/under totals market into a
 * details-screen block of two-column rows, with over on the left and under on the right. `map`
 * checks that the market is present and resolves the team names. It then builds the title, loads
 * the over and under odds into queues sorted by `order`, and pairs them by equal total. Paired
 * rows come first, then leftover unders. The receipt-note helpers supply the button and cart texts
 * for each cell.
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
 * Holds no mutable state; each `map` call builds its result only from the given fixture and the
 * injected providers.
 */
class OddsMapperTeam1GoalsOverUnderBasketball(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperBase(stringsProvider) {

    /**
     * Fixes the market this mapper handles; `market` below is read from it on every access, so
     * changing this one value changes the market and the string resources together.
     */
    private val oddType = SoccerOddType.Team1GoalsOverUnderBasketball

    private val market: Market
        get() = oddType.market

    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {

        val allOdds = fixture.activeOdds
        // Returns null early when no active odd belongs to this market, before any name mapping or
        // string lookup is done.
        if (allOdds.none { it.market == market }) return null
        val team1Name = fixture.team1Name.let { teamNameMapper.mapTeamName(it) }
        val team2Name = fixture.team2Name.let { teamNameMapper.mapTeamName(it) }

        // Only the away-team overtime market puts the mapped original team-1 name into the title;
        // any other market uses the title resource with no arguments.
        val marketString = when (market) {
            Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> stringsProvider.getString(
                oddType.titleRes,
                team1Name.origTeamName
            )
            else -> stringsProvider.getString(oddType.titleRes)
        }

        // For other markets `team` is empty, so the cart notes are formatted with an empty team
        // argument.
        val team = if (market == Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME) {
            team1Name.teamName
        } else ""

        // Every over and under odd must carry a `total`; a null total throws a
        // NullPointerException here. The sort by `order` sets the row order shown to the user.
        val over: Queue<OverUnderOdd> = LinkedList(
            allOdds.getOddsForOutcome(market, Outcome.OVER)
                .map { odd ->
                    OverUnderOdd(odd, odd.total!!, odd.valueOfOdd, odd.mainLine.orFalse(), odd.order)
                }.sortedBy { it.order }
        )

        val under: Queue<OverUnderOdd> = LinkedList(
            allOdds.getOddsForOutcome(market, Outcome.UNDER)
                .map { odd ->
                    OverUnderOdd(odd, odd.total!!, odd.valueOfOdd, odd.mainLine.orFalse(), odd.order)
                }.sortedBy { it.order }
        )

        // The block is built only when both sides have at least one odd; otherwise `map` falls
        // through to null even though the market exists.
        if (over.isNotEmpty() && under.isNotEmpty()) {
            val lines = mutableListOf<OddListLine>()

            // Pair every over line with the under line of the same total, if any
            while (true) {
                val o = over.poll() ?: break
                // Takes the first remaining under with the same total and removes every under
                // sharing its id, so an under is never paired twice. Example: overs 85.5, 90.5 and
                // unders 85.5, 95.5 give rows (O85.5, U85.5) and (O90.5, none) in this loop.
                val u = under.firstOrNull { it.total == o.total }
                    ?.also { under.removeAll { u -> u.id == it.id } }


                lines.add(
                    OddListLine.TwoBets(
                        makeOddInfo(
                            o.id,
                            receiptNoteOverButton(team, o.total.toString()),
                            receiptNoteOverCart(team, o.total.toString()),
                            marketString,
                            fixture,
                            "",
                            o.multiplier,
                        ),
                        u?.let { odd ->
                            makeOddInfo(
                                odd.id,
                                receiptNoteUnderButton(team, odd.total.toString()),
                                receiptNoteUnderCart(team, odd.total.toString()),
                                marketString,
                                fixture,
                                "",
                                odd.multiplier,
                            )
                        },
                    )
                )
            }

            // Remaining under lines that had no matching over line
            while (true) {
                // The first loop has polled the over queue empty, so each leftover under becomes a
                // row whose over slot is null. In the example this adds the row (none, U95.5)
                // after the paired rows.
                val u = under.poll() ?: break
                val o = over.firstOrNull { it.total == u.total }
                    ?.also { under.removeAll { odd -> odd.id == u.id } }
                lines.add(
                    OddListLine.TwoBets(
                        o?.let { odd ->
                            makeOddInfo(
                                odd.id,
                                receiptNoteOverButton(team, odd.total.toString()),
                                receiptNoteOverCart(team, odd.total.toString()),
                                marketString,
                                fixture,
                                "",
                                odd.multiplier,
                            )
                        },
                        u.let { odd ->
                            makeOddInfo(
                                odd.id,
                                receiptNoteUnderButton(team, odd.total.toString()),
                                receiptNoteUnderCart(team, odd.total.toString()),
                                marketString,
                                fixture,
                                "",
                                odd.multiplier,
                            )
                        },
                    )
                )
            }

            // The question text always uses team 1's original name, whatever the market.
            return SoccerMatchDetailsContent.MarketWithOdds(
                title = marketString,
                question = stringsProvider.getString(oddType.question, team1Name.origTeamName),
                oddType = oddType,
                lines = SoccerOddLines(lines),
            )
        }

        return null
    }

    private fun receiptNoteOverButton(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_with_team_basketball, total)


    private fun receiptNoteUnderButton(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_with_team_basketball, total)


    /**
     * Cart notes take both team and total, while the button notes are formatted with the total
     * only.
     */
    private fun receiptNoteOverCart(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_with_team_cart_basketball, team, total)


    private fun receiptNoteUnderCart(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_with_team_cart_basketball, team, total)
}
