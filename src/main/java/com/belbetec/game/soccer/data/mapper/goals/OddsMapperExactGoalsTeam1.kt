/*
 * Sets up the exact-goals mapper for the first team. The bet button shows only the goal count,
 * while the cart note adds the team name that the base class passes in as team.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperExactGoalsTeam1(
    stringsProvider: StringsProvider
) : OddsMapperExactGoals(stringsProvider) {

    override val oddType = SoccerOddType.ExactTeam1Goals

    override fun receiptNote(team: String, odd: String): String = stringsProvider.getString(
        R.string.soccer_bet_type_goals_exact_bet_name,
        odd
    )

    override fun receiptNoteCart(team: String, odd: String): String = stringsProvider.getString(
        R.string.soccer_bet_type_goals_exact_bet_name_with_team_cart,
        team,
        odd
    )
}
