/*
 * Turns a fixture's active odds for one over/under market into a details-screen market section.
 * Each row of the section pairs an over odd with the under odd of the same total. Subclasses
 * supply the odd type, which sets the market, and the four receipt-note builders. map reads the
 * team names through the team name mapper and builds the title and question. It then walks the
 * over odds in order, takes the matching under odd for each, and adds any leftover under odds as
 * rows with no left side. It returns null when the market has no odds, or has no over odds or no
 * under odds.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.base.util.orFalse
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.OverUnderOdd
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent.MarketWithOdds
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import java.util.LinkedList

abstract class OddsMapperGoalsOverUnderBase(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperBase(stringsProvider) {
    
    /**
     * Sets both the market filter, through market, and the question string chosen at the end of
     * map.
     */
    abstract val oddType: SoccerOddType
    /**
     * Read on each access, so it always follows oddType.
     */
    protected val market: Market get() = oddType.market

    /**
     * The button and cart notes get the team name chosen in map, plus the total as text. The team
     * name is empty for markets that are not home or away team totals.
     */
    abstract fun receiptNoteOverButton(team: String, total: String): String
    abstract fun receiptNoteUnderButton(team: String, total: String): String

    abstract fun receiptNoteOverCart(team: String, total: String): String
    abstract fun receiptNoteUnderCart(team: String, total: String): String
    
    override fun map(fixture: SportEvent): MarketWithOdds? {
        val fixtureOdds = fixture.activeOdds
        val thisTypeOddsFromResponse = fixtureOdds.filter { it.market == market }

        // A market with no entries among the fixture's active odds produces no section.
        if (thisTypeOddsFromResponse.isEmpty()) {
            return null
        } else {
            val info1Name = fixture.team1Name
            val info2Name = fixture.team2Name

            val directedTeam1 = teamNameMapper.mapTeamName(info1Name)
            val directedTeam2 = teamNameMapper.mapTeamName(info2Name)
            val translatedTeam1 = directedTeam1.teamName
            val translatedTeam2 = directedTeam2.teamName
            // Home and away team markets put the translated team name into the title resource. Any
            // other market uses the resource with no argument.
            val oddsGroupTitle = when(market) {
                Market.HOME_TEAM_OVER_UNDER, Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> stringsProvider.getString(oddType.titleRes, translatedTeam1)
                Market.AWAY_TEAM_OVER_UNDER, Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> stringsProvider.getString(oddType.titleRes, translatedTeam2)
                else -> stringsProvider.getString(oddType.titleRes)
            }
            val teamName = when (market) {
                Market.HOME_TEAM_OVER_UNDER, Market.HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> translatedTeam1
                Market.AWAY_TEAM_OVER_UNDER, Market.AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME -> translatedTeam2
                else -> ""
            }
            
            // total is asserted non-null, so an odd without a total throws here. Sorting by order
            // sets the row order of the table.
            val overOddsFuLitem = fixtureOdds
                .getOddsForOutcome(market, Outcome.OVER)
                .map {
                    OverUnderOdd(
                        id = it,
                        total = it.total!!,
                        multiplier = it.valueOfOdd,
                        mainLine = it.mainLine.orFalse(),
                        order = it.order
                    )
                }
                .sortedBy { it.order }
            // The queues are used up by the pairing loop below. The sorted lists stay intact for
            // the emptiness check.
            val overOddsQueue = LinkedList(overOddsFuLitem)
            val underOddsFuLitem = fixtureOdds
                .getOddsForOutcome(market, Outcome.UNDER)
                .map {
                    OverUnderOdd(
                        id = it,
                        total = it.total!!,
                        multiplier = it.valueOfOdd,
                        mainLine = it.mainLine.orFalse(),
                        order = it.order
                    )
                }
                .sortedBy { it.order }
            val underOddsQueue = LinkedList(underOddsFuLitem)
            
            // A market with only over odds or only under odds is dropped as a whole.
            return if (overOddsFuLitem.isEmpty() || underOddsFuLitem.isEmpty()) {
                null
            } else {
                val bets = mutableListOf<OddListLine>()
                // Pair every over line with the under line of the same total, if any
                do {
                    // The do-while runs at least once. The over list is known to be non-empty
                    // here, so the first poll returns an odd.
                    val over = overOddsQueue.poll()
                    // Takes the first queued under odd with an equal total. For example, overs 1.5
                    // and 2.5 with unders 2.5 and 3.5 give rows (1.5, none) and (2.5, 2.5), and
                    // later (none, 3.5).
                    val under = underOddsQueue.firstOrNull { it.total == over?.total }
                    under?.let {
                        // Removing by id keeps the matched under odd from being paired again or
                        // shown again among the leftover rows.
                        underOddsQueue.removeAll { u -> u.id == it.id }
                    }
                    
                    bets.add(
                        OddListLine.TwoBets(
                            oddLeft = over?.let {
                                makeOddInfo(
                                    it.id,
                                    receiptNoteOverButton(teamName, it.total.toString()),
                                    receiptNoteOverCart(teamName, it.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    multiplier = it.multiplier,
                                )
                            },
                            oddRight = under?.let {
                                makeOddInfo(
                                    it.id,
                                    receiptNoteUnderButton(teamName, it.total.toString()),
                                    receiptNoteUnderCart(teamName, it.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    multiplier = it.multiplier,
                                )
                            },
                        )
                    )
                } while (overOddsQueue.isNotEmpty())
                // Under lines left without a matching over line
                while (underOddsQueue.isNotEmpty()) {
                    // Leftover unders keep their sorted order and come after all the over rows.
                    val under = underOddsQueue.poll()
                    bets.add(
                        OddListLine.TwoBets(
                            oddLeft = null,
                            oddRight = under?.let {
                                makeOddInfo(
                                    it.id,
                                    receiptNoteUnderButton(teamName, it.total.toString()),
                                    receiptNoteUnderCart(teamName, it.total.toString()),
                                    oddsGroupTitle,
                                    fixture,
                                    "",
                                    multiplier = it.multiplier,
                                )
                            },
                        )
                    )
                }
                // Team 1 and team 2 odd types, across the three sports listed, put the matching
                // translated name into the question. Other types use the question resource with no
                // argument.
                val questionRes = when (oddType) {
                    SoccerOddType.Team1GoalsOverUnder,
                    SoccerOddType.Team1GoalsOverUnderBasketball,
                    SoccerOddType.Team1GoalsOverUnderIceHockey -> stringsProvider.getString(oddType.question, translatedTeam1)

                    SoccerOddType.Team2GoalsOverUnder,
                    SoccerOddType.Team2GoalsOverUnderBasketball,
                    SoccerOddType.Team2GoalsOverUnderIceHockey -> stringsProvider.getString(oddType.question, translatedTeam2)

                    else -> stringsProvider.getString(oddType.question)
                }
                MarketWithOdds(
                    title = oddsGroupTitle,
                    question = questionRes,
                    oddType = oddType,
                    lines = SoccerOddLines(bets),
                )
            }
        }
    }
}
