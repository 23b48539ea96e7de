/*
 * Keeps the parent's three-way card building and swaps in the second-half market. It also swaps in
 * second-half resources for the team cart titles, the draw button and the draw cart title, and the
 * two draw labels use separate resources here.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperMoneyLineThreeWayResultSecondHalf(
    stringsProvider: StringsProvider
) : OddsMapperMoneyLineThreeWayResult(stringsProvider) {

    override val oddType = SoccerOddType.MoneyLineSecondHalf

    override fun getTeamName(team: String) = stringsProvider.getString(
        R.string.soccer_bet_type_money_line_team_2, team
    )

    override val drawName get() = stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_2)

    override val drawNameCart get() = stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_2_cart)

}
