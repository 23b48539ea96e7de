/*
 * Supplies the Team2GoalsOverUnder odd type and its four receipt texts to
 * OddsMapperGoalsOverUnderBase, passing the team name mapper through to that base.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperTeam2GoalsOverUnder(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperGoalsOverUnderBase(stringsProvider, teamNameMapper) {

    override val oddType: SoccerOddType = SoccerOddType.Team2GoalsOverUnder

    /**
     * The {team} and {total} placeholders are filled by literal text replacement rather than
     * format arguments, so a template that lacks one is left as it is. For example, a template
     * such as "Over {total}" with total "2.5" becomes "Over 2.5".
     */
    override fun receiptNoteOverButton(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_over)
        .replace("{team}", team)
        .replace("{total}", total)

    override fun receiptNoteUnderButton(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_under)
        .replace("{team}", team)
        .replace("{total}", total)

    override fun receiptNoteOverCart(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_over_with_team_cart)
        .replace("{team}", team)
        .replace("{total}", total)

    override fun receiptNoteUnderCart(team: String, total: String): String = stringsProvider
        .getString(R.string.soccer_bet_type_over_under_under_with_team_cart)
        .replace("{team}", team)
        .replace("{total}", total)
}
