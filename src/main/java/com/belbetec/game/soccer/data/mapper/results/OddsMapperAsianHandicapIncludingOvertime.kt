/*
 * Builds the match-details block for the Asian handicap including overtime market from a sport
 * event's active odds. map takes the market's odds for two outcomes, sorts each into a queue by
 * order, and pairs each odd on one side with the first odd on the other side whose handicap is its
 * negation. The rows sit under a header of the two mapped team names, and an odd with no partner
 * gets a row with one empty side. The companion helpers format receipt-note text from a team name
 * and a signed handicap for each bet.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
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
import com.belbetec.game.soccer.data.mapper.getOddsForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import java.math.BigDecimal
import java.util.LinkedList

/**
 * The team name mapper only supplies the header names; receipt notes are built from the raw
 * fixture team names.
 */
internal class OddsMapperAsianHandicapIncludingOvertime(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperBase(stringsProvider) {

    private val oddType: SoccerOddType = SoccerOddType.AsianHandicapIncludingOvertime
    /**
     * Read through oddType on each access, so the filtered market always matches the oddType put
     * into the result.
     */
    private val market: Market
        get() = oddType.market

    /**
     * Returns null when no active odd belongs to this market, so the caller can leave the block
     * out; otherwise it returns only after both queues are drained.
     */
    override fun map(fixture: SportEvent): SoccerMatchDetailsContent.MarketWithOdds? {
        val odds = fixture.activeOdds
        if (odds.none { it.market == market }) {
            return null
        }
        val groupTitle = stringsProvider.getString(oddType.titleRes)

        // Only basketball and hockey get a question text; every other sport gets an empty string.
        val question = if (fixture.sport == Sport.Basketball) {
            stringsProvider.getString(R.string.soccer_bet_type_asian_handicap_including_overtime_question_basketball)
        } else if (fixture.sport == Sport.Hockey) {
            stringsProvider.getString(R.string.soccer_bet_type_asian_handicap_including_overtime_question_icehockey)
        } else {
            ""
        }
        // Queue of the market's AWAY odds in display order, with a missing order counted as 0;
        // sortedBy is stable, so ties keep their source order.
        val team1Odds = LinkedList(
            odds.getOddsForOutcome(
                market = market,
                outcome = Outcome.AWAY
            ).sortedBy { it.order.orZero() }
        )

        // HOME odds with the same ordering; matched entries are removed from this queue so each is
        // shown in at most one row.
        val team2Odds = LinkedList(
            odds.getOddsForOutcome(
                market = market,
                outcome = Outcome.HOME
            ).sortedBy { it.order.orZero() }
        )

        val oddLines = mutableListOf<OddListLine>()

        val sportsTeam1 = teamNameMapper.mapTeamName(fixture.team1Name)
        val sportsTeam2 = teamNameMapper.mapTeamName(fixture.team2Name)
        val team1Name = sportsTeam1.teamName
        val team2Name = sportsTeam2.teamName

        // The header row comes first, so the left column follows the polled queue and the right
        // column holds the partners.
        oddLines += OddListLine.DoubleHeaderLine(team1Name, team2Name)

        // Each odd is paired with the odd of the other side whose handicap is its negation
        while (true) {
            // Rows follow the left queue's order: left handicaps [-1.5, +0.5] with right [+1.5,
            // -0.5, +2] give rows (-1.5, +1.5) and (+0.5, -0.5), then (none, +2) from the drain
            // loop.
            val oddOfTeam1 = team1Odds.poll()
            // Once the left queue is empty, the remaining right odds are emitted one per row in
            // their order, and the block is returned.
            if (oddOfTeam1 == null) {
                while (true) {
                    val oddOfTeam2 = team2Odds.poll()
                    if (oddOfTeam2 == null) {
                        break
                    }
                    val odd1 = team1Odds.firstOrNull {
                        it.handicap.orZero().negate() == oddOfTeam2.handicap.orZero()
                    }
                    if (odd1 != null) {
                        team1Odds.removeAll { it.id == odd1.id }
                    }
                    val hd2 = oddOfTeam2.handicap.orZero()
                    // Positive handicaps get an explicit plus sign, so 1.5 becomes "+1.5"; zero
                    // and negatives use BigDecimal's own text, so 0 stays "0" and a scale such as
                    // 1.50 is kept.
                    val hd2Optional = if (hd2 > BigDecimal.ZERO) "+$hd2" else "$hd2"
                    val hd1 = odd1?.handicap.orZero()
                    val hd1Optional = if (hd1 > BigDecimal.ZERO) "+$hd1" else "$hd1"
                    val markOfTeam1 = odd1?.let {
                        makeOddInfo(odd = it,
                            hd1Optional,
                            getTeam2Name(stringsProvider, fixture.team1Name, hd1Optional),
                            groupTitle,
                            fixture
                        )
                    }
                    val markOfTeam2 = makeOddInfo(odd = oddOfTeam2,
                        hd2Optional,
                        getTeam1Name(stringsProvider, fixture.team2Name, hd2Optional),
                        groupTitle,
                        fixture
                    )
                    oddLines += OddListLine.TwoBets(markOfTeam1, markOfTeam2)
                }
                return SoccerMatchDetailsContent.MarketWithOdds(
                    title = groupTitle,
                    question = question,
                    oddType = oddType,
                    lines = SoccerOddLines(oddLines),
                )
            }
            // Handicaps are compared with BigDecimal equals, which also compares scale, so -1.5
            // matches 1.5 but not 1.50; a missing handicap counts as 0 and pairs with another 0 or
            // missing one.
            val odd2 = team2Odds.firstOrNull {
                it.handicap.orZero().negate() == oddOfTeam1.handicap.orZero()
            }
            if (odd2 != null) {
                // Removing by id drops every queued entry that shares that id, not only the first
                // match.
                team2Odds.removeAll {
                    it.id == odd2.id
                }
            }
            val hd1 = oddOfTeam1.handicap.orZero()
            val buttonTemplateHomeBet = when (fixture.sport) {
                Sport.Basketball -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_basketball
                else -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_non_basketball
            }
            val hd1Optional = if (hd1 > BigDecimal.ZERO) "+$hd1" else "$hd1"
            val hd2 = odd2?.handicap.orZero()
            val buttonTemplateAwayBet = when (fixture.sport) {
                Sport.Basketball -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_basketball
                else -> R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_non_basketball
            }
            val hd2Optional = if (hd2 > BigDecimal.ZERO) "+$hd2" else "$hd2"
            // The left bet's receipt note fills the away-note template with fixture.team1Name and
            // this odd's signed handicap.
            val markOfTeam1 = makeOddInfo(odd = oddOfTeam1,
                hd1Optional,
                getTeam2Name(stringsProvider, fixture.team1Name, hd1Optional),
                groupTitle,
                fixture
            )
            // When no odd has the opposite handicap, the right cell stays null and the row is
            // one-sided.
            val markOfTeam2 = odd2?.let {
                makeOddInfo(odd = it,
                    hd2Optional,
                    getTeam1Name(stringsProvider, fixture.team2Name, hd2Optional),
                    groupTitle,
                    fixture
                )
            }
            oddLines += OddListLine.TwoBets(markOfTeam1, markOfTeam2)
        }
    }

    companion object {
        /**
         * Fills the home receipt-note template with the team name and the signed handicap as
         * format arguments, in that order.
         */
        fun getTeam1Name(stringsProvider: StringsProvider, team: String, odd: String): String =
            stringsProvider.getString(
                stringRes = R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_home_receipt_note,
                team, odd
            )

        /**
         * Works like getTeam1Name but uses the away receipt-note template.
         */
        fun getTeam2Name(stringsProvider: StringsProvider, team: String, odd: String): String =
            stringsProvider.getString(
                stringRes = R.string.soccer_bet_type_asian_handicap_including_overtime_bet_button_away_receipt_note,
                team, odd
            )
    }
}
