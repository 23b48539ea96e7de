/*
 * Turns a fixture's active odds for one three-outcome market into a single details section holding
 * one home/draw/away line, or null when nothing is offered. Subclasses change the market, the odd
 * type and the label strings by overriding the open members, while map itself stays shared.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.details.SoccerMatchDetails
import com.belbetec.game.soccer.view.bet.OddListLine

open class OddsMapperMoneyLine(stringsProvider: StringsProvider) : OddsMapperBase(stringsProvider) {
    /**
     * The market whose odds are read; subclasses override it so that map serves another market.
     */
    open val market: Market = Market.THREE_WAY_RESULT
    open val oddType: SoccerOddType = SoccerOddType.MoneyLine

    override fun map(fixture: SportEvent): SoccerMatchDetails.Section? {
        val odds = fixture.activeOdds

        // Returns early when the active odds have no entry for this market at all.
        if (odds.none { it.market == market }) return null

        val oddHome = odds.getOddForOutcome(market, Outcome.HOME)
        val oddDraw = odds.getOddForOutcome(market, Outcome.DRAW)
        val oddAway = odds.getOddForOutcome(market, Outcome.AWAY)

        val title = stringsProvider.getString(oddType.titleRes)

        // Also returns null when the market is present but none of the three outcomes yields an
        // odd; a section is still built when only one or two are found, and the missing ones go to
        // makeOddInfo as null.
        if (oddHome == null && oddDraw == null && oddAway == null) return null

        return SoccerMatchDetails.Section(
            title = title,
            subtitle = stringsProvider.getString(oddType.question),
            oddType = oddType,
            lines = SoccerMatchDetails.Section.Lines(
                value = listOf(OddListLine.TreeBets(
                    home = makeOddInfo(odd = oddHome,
                        fixture.homeTeamName,
                        getTeamName(fixture.homeTeamName),
                        title,
                        fixture
                    ),
                    draw = makeOddInfo(odd = oddDraw, getDrawName(), getDrawName(), title, fixture),
                    away = makeOddInfo(odd = oddAway,
                        fixture.awayTeamName,
                        getTeamName(fixture.awayTeamName),
                        title,
                        fixture
                    )
                ))
            )
        )
    }

    /**
     * Formats the team name into the label string; the half-time subclasses swap in their own
     * resource.
     */
    open fun getTeamName(team: String) =
        stringsProvider.getString(R.string.soccer_bet_type_money_line_team, team)

    open fun getDrawName() =
        stringsProvider.getString(R.string.soccer_bet_type_money_line_draw)
}
