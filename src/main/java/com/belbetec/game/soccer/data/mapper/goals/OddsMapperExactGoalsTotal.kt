/*
 * Sets up the exact-goals mapper for the match total. Its button and cart notes both show only the
 * goal count and ignore the team argument, so they read the same whichever market oddType resolves
 * to.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperExactGoalsTotal(
    stringsProvider: StringsProvider
) : OddsMapperExactGoals(stringsProvider) {

    override val oddType = SoccerOddType.ExactTeamTotalAndMatchGoals

    override fun receiptNote(team: String, odd: String): String = stringsProvider.getString(
        R.string.soccer_bet_type_goals_exact_bet_name,
        odd
    )

    override fun receiptNoteCart(team: String, odd: String): String = stringsProvider.getString(
        R.string.soccer_bet_type_goals_exact_bet_name_cart,
        odd
    )
}
