/*
 * Turns an event's active odds in the Team1GoalsOverUnderIceHockey market into a details-screen
 * block of over/under lines, or null when the market or either side is missing. map resolves both
 * team names and picks a title and a team label by market. It then builds two queues of over and
 * under odds sorted by order. It drains the over queue first, pairing each over odd with an under
 * odd of equal total, and then drains the leftover unders into lines of their own. The private
 * string helpers supply the button and cart texts for every bet.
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

class OddsMapperTeam1GoalsOverUnderIceHockey(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperBase(stringsProvider) {

    /**
     * Fixed odd type; the market, the title resource and the question resource all come from it.
     */
    private val oddType: SoccerOddType = SoccerOddType.Team1GoalsOverUnderIceHockey

    private val market: Market
        get() = oddType.market

    /**
     * Returns null unless the event has an active odd in this market plus at least one over and
     * one under odd; otherwise each line holds one or two bets.
     */
    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {

        val odds = fixture.activeOdds
        // Only checks that the market is present; the found odd is discarded and the odds are
        // filtered again below.
        odds.find { it.market == market } ?: return null

        val team1Name = teamNameMapper.mapTeamName(fixture.team1Name)
        val team2Name = teamNameMapper.mapTeamName(fixture.team2Name)
        val team1FullName = team1Name.teamName
        val team2FullName = team2Name.teamName

        // Only the away-team-including-overtime market puts team 1's original name into the title;
        // any other market uses the title resource with no argument.
        val oddsGroupTitle: String = when (market) {
            Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> stringsProvider.getString(
                oddType.titleRes,
                team1Name.origTeamName
            )
            else -> stringsProvider.getString(
                oddType.titleRes,
            )
        }

        // Team label for the cart texts: team 1's mapped full name for that market, otherwise
        // empty.
        val team = when (market) {
            Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> team1FullName
            else -> ""
        }

        // Sorting by order and wrapping the result in a LinkedList gives a queue, so poll below
        // takes odds in display order; total!! throws NullPointerException for any odd without a
        // total.
        val overOdds = odds.getOddsForOutcome(market, Outcome.OVER)
            .map { odd ->
                OverUnderOdd(odd, odd.total!!, odd.valueOfOdd, odd.mainLine.orFalse(), odd.order)
            }
            .sortedBy { it.order }
            .let { LinkedList(it) }

        val underOdds = odds.getOddsForOutcome(market, Outcome.UNDER)
            .map { odd ->
                OverUnderOdd(odd, odd.total!!, odd.valueOfOdd, odd.mainLine.orFalse(), odd.order)
            }
            .sortedBy { it.order }
            .let { LinkedList(it) }

        // With no over odd or no under odd, the market yields no block at all, even if the other
        // side has odds.
        if (overOdds.isEmpty() || underOdds.isEmpty())
            return null

        // For over totals 2.5 and 3.5 and under totals 3.5 and 4.5, the lines come out as over 2.5
        // alone, then over 3.5 with under 3.5, then under 4.5.
        val oddLines = mutableListOf<OddListLine>()
        // Pair every over odd with the under odd of the same total.
        while (true) {
            val overOdd = overOdds.poll()
            if (overOdd == null) {
                break
            } else {
                // Takes the first under odd in order with an equal total; removing it by id keeps
                // a later over odd with the same total from pairing with it again.
                val underOdd = underOdds.firstOrNull { it.total == overOdd.total }
                if (underOdd != null) {
                    // remove under odd from further processing.
                    underOdds.removeAll { it.id == underOdd.id }
                }

                // Button texts carry only the total, while cart texts also carry the team label.
                val overButtonTitle = receiptNoteOverButton(team, overOdd.total.toString())
                val overCartTitle = receiptNoteOverCart(team, overOdd.total.toString())
                val overOddInfo = makeOddInfo(
                    overOdd.id,
                    overButtonTitle,
                    overCartTitle,
                    oddsGroupTitle,
                    fixture,
                    "",
                    overOdd.multiplier
                )
                // Null when no under odd matched, which leaves that slot of the line empty.
                val underOddInfo = underOdd?.let {
                    val title = receiptNoteUnderButton(team, underOdd.total.toString())
                    val cartTitle = receiptNoteUnderCart(team, underOdd.total.toString())
                    makeOddInfo(
                        underOdd.id,
                        title,
                        cartTitle,
                        oddsGroupTitle,
                        fixture,
                        "",
                        underOdd.multiplier
                    )
                }
                val line = OddListLine.TwoBets(overOddInfo, underOddInfo)
                oddLines.add(line)
            }
        }
        // Under odds left without a matching over odd.
        while (true) {
            // Each under odd still queued here had no over odd with its total, and its line is
            // added after all the lines led by over odds.
            val underOdd = underOdds.poll()
            if (underOdd == null) {
                break
            } else {
                val overOdd = overOdds.firstOrNull { it.total == underOdd.total }
                if (overOdd != null) {
                    underOdds.removeAll { it.id == underOdd.id }
                }

                val underButtonTitle = receiptNoteUnderButton(team, underOdd.total.toString())
                val underCartTitle = receiptNoteUnderCart(team, underOdd.total.toString())
                val overOddInfo = overOdd?.let {
                    val title = receiptNoteOverButton(team, overOdd.total.toString())
                    val cartTitle = receiptNoteOverCart(team, overOdd.total.toString())
                    makeOddInfo(
                        overOdd.id,
                        title,
                        cartTitle,
                        oddsGroupTitle,
                        fixture,
                        "",
                        overOdd.multiplier
                    )
                }
                val underOddInfo = makeOddInfo(
                    underOdd.id,
                    underButtonTitle,
                    underCartTitle,
                    oddsGroupTitle,
                    fixture,
                    "",
                    underOdd.multiplier
                )
                val line = OddListLine.TwoBets(overOddInfo, underOddInfo)
                oddLines.add(line)
            }
        }
        // The question text always gets team 1's original name, whatever the market.
        return SoccerMatchDetailsContent.MarketWithOdds(
            oddsGroupTitle,
            stringsProvider.getString(
                oddType.question,
                team1Name.origTeamName
            ),
            oddType,
            SoccerOddLines(
                oddLines
            )
        )
    }

    /**
     * Button helpers pass only the total to their resource; the cart helpers below pass the team,
     * then the total.
     */
    private fun receiptNoteOverButton(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_over_with_team_hockey, total)

    private fun receiptNoteUnderButton(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_under_with_team_hockey, total)

    private fun receiptNoteOverCart(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_over_with_team_cart_hockey, team, total)

    private fun receiptNoteUnderCart(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_under_with_team_cart_hockey, team, total)
}
