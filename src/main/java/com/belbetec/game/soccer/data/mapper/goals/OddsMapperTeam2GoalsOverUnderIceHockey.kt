/*
 * Builds the over/under block for the ice hockey team-goals odd type from a fixture's active odds.
 * map finds an active odd in that market and resolves the team names through SportsTeamNameMapper.
 * It then collects the over and under odds, sorts each by order and loads each into a queue. The
 * queues are drained in two passes: each over line is paired with an under line of equal total,
 * and any under line left over gets a row of its own. The four private receipt helpers supply the
 * button and cart texts for every bet placed in those rows.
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
 * Holds no state beyond its constructor dependencies; each map call recomputes everything from the
 * fixture passed in.
 */
class OddsMapperTeam2GoalsOverUnderIceHockey(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperBase(stringsProvider) {

    /**
     * Fixed odd type; its market, title resource and question resource drive every lookup in map.
     */
    private val oddType = SoccerOddType.Team2GoalsOverUnderIceHockey
    private val market: Market
        get() = oddType.market

    /**
     * Returns null when no active odd is in this market, or when either the over list or the under
     * list is empty. In that case the forEach moves on to the next odd of the same market,
     * rebuilds the same empty lists and finally reaches the closing return null.
     */
    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val activeOdds = fixture.activeOdds
        activeOdds.forEach {
            if (it.market == market) {
                val teamMapped1 = fixture.team1Name.let { teamNameMapper.mapTeamName(it) }
                val teamMapped2 = fixture.team2Name.let { teamNameMapper.mapTeamName(it) }

                val teamName1 = teamMapped1.teamName
                val teamName2 = teamMapped2.teamName




                // Only HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME puts a team name into the title,
                // and it is team 2's original name; any other market uses the title resource with
                // no argument.
                val oddsGroupTitle = when (market) {
                    Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> stringsProvider.getString(
                        oddType.titleRes,
                        teamMapped2.origTeamName
                    )
                    else -> stringsProvider.getString(oddType.titleRes)
                }

                // team feeds only the cart receipt texts; for every other market it stays an empty
                // string.
                val team = when (market) {
                    Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> teamName2
                    else -> ""
                }
                val overOdds =
                    activeOdds.getOddsForOutcome(market, Outcome.OVER)
                        .map {
                            // total is force-unwrapped, so an over odd with a null total throws
                            // here instead of being skipped.
                            OverUnderOdd(
                                id = it,
                                total = it.total!!,
                                multiplier = it.valueOfOdd,
                                mainLine = it.mainLine.orFalse(),
                                order = it.order
                            )
                        }
                        .sortedBy { line -> line.order }
                // Sorting before queuing makes poll hand out lines in ascending order, so the rows
                // follow the odds' order field.
                val overIterator: Queue<OverUnderOdd> = LinkedList(overOdds)

                val underOdds =
                    activeOdds.getOddsForOutcome(market, Outcome.UNDER)
                        .map {
                            OverUnderOdd(
                                id = it,
                                total = it.total!!,
                                multiplier = it.valueOfOdd,
                                mainLine = it.mainLine.orFalse(),
                                order = it.order
                            )
                        }
                        .sortedBy { line -> line.order }
                val underIterator: Queue<OverUnderOdd> = LinkedList(underOdds)

                // Both sides need at least one line; with only overs or only unders no block is
                // built.
                if (overOdds.isNotEmpty() && underOdds.isNotEmpty()) {
                    val oddsLines = mutableListOf<OddListLine>()

                    // Example: overs 4.5 and 5.5 with unders 4.5 and 6.5 give the rows (over 4.5,
                    // under 4.5) and (over 5.5, empty), then (empty, under 6.5) from the second
                    // pass.
                    var iterOver = overIterator.poll()
                    while (iterOver != null) {
                        // firstOrNull walks the queue in order, so when several under lines share
                        // this total, the one with the lowest order is taken; totals are compared
                        // with ==.
                        val iterUnder: OverUnderOdd? = underIterator.firstOrNull { odd -> odd.total == iterOver!!.total}

                        if(iterUnder != null){
                            // Removing the matched under keeps it from being paired again or
                            // showing up in the leftover pass.
                            underIterator.removeAll { odd -> odd.id == iterUnder.id }
                        }

                        // The over bet always sits on the left; the right side is null when no
                        // under line shares its total.
                        oddsLines.add(
                            OddListLine.TwoBets(
                                makeOddInfo(
                                    iterOver.id,
                                    receiptNoteOverButton(team, iterOver.total.toString()),
                                    receiptNoteOverCart(team, iterOver.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    iterOver.multiplier
                                ),
                                if (iterUnder != null) makeOddInfo(
                                    iterUnder.id,
                                    receiptNoteUnderButton(team, iterUnder.total.toString()),
                                    receiptNoteUnderCart(team, iterUnder.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    iterUnder.multiplier
                                )
                                else null
                            )
                        )


                        iterOver = overIterator.poll()
                    }

                    // Under lines left without a matching over line
                    var iterUnder = underIterator.poll()
                    // The first pass polled the over queue until it was empty, so iterOver below
                    // is null and every remaining under line becomes a row with an empty over
                    // side.
                    while (iterUnder != null) {
                        val iterOver: OverUnderOdd? = overIterator.firstOrNull { odd -> odd.total == iterUnder!!.total }

                        if(iterOver != null){
                            underIterator.removeAll { odd -> odd.id == iterUnder!!.id }
                        }

                        oddsLines.add(
                            OddListLine.TwoBets(
                                if (iterOver != null) makeOddInfo(
                                    iterOver.id,
                                    receiptNoteOverButton(team, iterOver.total.toString()),
                                    receiptNoteOverCart(team, iterOver.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    iterOver.multiplier
                                )
                                else null,
                                makeOddInfo(
                                    iterUnder.id,
                                    receiptNoteUnderButton(team, iterUnder.total.toString()),
                                    receiptNoteUnderCart(team, iterUnder.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    iterUnder.multiplier
                                )
                            )
                        )

                        iterUnder = underIterator.poll()
                    }


                    // The question text takes team 2's original name as its format argument,
                    // whatever the market.
                    return SoccerMatchDetailsContent.MarketWithOdds(
                        oddsGroupTitle,
                        stringsProvider.getString(oddType.question, teamMapped2.origTeamName),
                        oddType,
                        SoccerOddLines(oddsLines)
                    )
                }

            }
        }
        return null
    }

    /**
     * Button texts format only the total; the team argument is not used.
     */
    private fun receiptNoteOverButton(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_with_team_hockey, total)

    private fun receiptNoteUnderButton(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_with_team_hockey, total)

    /**
     * Cart texts format team, then total, so for markets other than
     * HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME the team slot gets an empty string.
     */
    private fun receiptNoteOverCart(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_with_team_cart_hockey, team, total)

    private fun receiptNoteUnderCart(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_with_team_cart_hockey, team, total)


}
