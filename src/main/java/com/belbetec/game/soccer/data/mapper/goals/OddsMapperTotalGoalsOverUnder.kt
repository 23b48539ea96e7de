/*
 * Sets the shared goals over/under mapper to the TotalGoalsOverUnderOther odd type and supplies
 * its receipt texts; OddsMapperGoalsOverUnderBase does the mapping itself.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperTotalGoalsOverUnder(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper
) : OddsMapperGoalsOverUnderBase(stringsProvider, teamNameMapper) {
    override val oddType = SoccerOddType.TotalGoalsOverUnderOther

    /**
     * Button texts fill literal {team} and {total} placeholders with String.replace rather than
     * format arguments; a string with neither placeholder comes back unchanged.
     */
    override fun receiptNoteOverButton(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over).replace("{team}", team).replace("{total}", total)

    override fun receiptNoteUnderButton(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under).replace("{team}", team).replace("{total}", total)

    /**
     * Cart texts pass only the total as a format argument; team is ignored.
     */
    override fun receiptNoteOverCart(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_cart, total)

    override fun receiptNoteUnderCart(team: String, total: String) =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_cart, total)

}
