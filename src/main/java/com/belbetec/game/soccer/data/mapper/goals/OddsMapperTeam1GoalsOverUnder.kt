/*
 * Supplies the team 1 goals over/under odd type and its receipt notes to the over/under base
 * mapper, which calls them for every row it builds.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

internal class OddsMapperTeam1GoalsOverUnder(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperGoalsOverUnderBase(stringsProvider, teamNameMapper) {
    override val oddType = SoccerOddType.Team1GoalsOverUnder
    
    /**
     * Fills the resource by literal replacement of {team} and {total}, not by format arguments. A
     * resource without a placeholder keeps that part unchanged. team may be empty when the market
     * is not a home or away team market.
     */
    override fun receiptNoteOverButton(team: String, total: String): String {
        return stringsProvider
            .getString(R.string.soccer_bet_type_over_under_over)
            .replace("{team}", team)
            .replace("{total}", total)
    }
    
    override fun receiptNoteUnderButton(team: String, total: String): String {
        return stringsProvider
            .getString(R.string.soccer_bet_type_over_under_under)
            .replace("{team}", team)
            .replace("{total}", total)
    }

    /**
     * The cart notes use the with_team_cart resources, and the button notes use the plain ones.
     */
    override fun receiptNoteOverCart(team: String, total: String): String {
        return stringsProvider
            .getString(R.string.soccer_bet_type_over_under_over_with_team_cart)
            .replace("{team}", team)
            .replace("{total}", total)
    }
    
    override fun receiptNoteUnderCart(team: String, total: String): String {
        return stringsProvider
            .getString(R.string.soccer_bet_type_over_under_under_with_team_cart)
            .replace("{team}", team)
            .replace("{total}", total)
    }
}
