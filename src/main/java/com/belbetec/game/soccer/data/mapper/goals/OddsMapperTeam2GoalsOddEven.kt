/*
 * Supplies the Team2OddEven odd type and its four receipt texts to OddsMapperTotalGoalsOddEvenBase
 * by overriding its members.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperTeam2GoalsOddEven(
    stringsProvider: StringsProvider,
) : OddsMapperTotalGoalsOddEvenBase(stringsProvider) {

    override val oddType: SoccerOddType = SoccerOddType.Team2OddEven
    /**
     * Each text formats its resource with one argument, the team; odd and even use separate
     * resources for button texts and for cart texts.
     */
    override fun receiptNoteOdd(team: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd_team, team)
    }

    override fun receiptNoteEven(team: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_odd_even_even_team, team)
    }

    override fun receiptNoteOddCart(team: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd_team_cart, team)
    }

    override fun receiptNoteEvenCart(team: String): String {
        return stringsProvider.getString(R.string.soccer_bet_type_odd_even_even_team_cart, team)
    }
}
