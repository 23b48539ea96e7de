/*
 * Reuses the money-line mapping for the first-half three-way market and changes only the market,
 * the odd type and the team and draw label resources.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.config.Market
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperMoneyLineFirstHalf(stringsProvider: StringsProvider) :
    OddsMapperMoneyLine(stringsProvider) {
    override val market: Market = Market.THREE_WAY_RESULT_FIRST_HALF
    override val oddType: SoccerOddType = SoccerOddType.MoneyLineFirstHalf

    /**
     * Same label format as the full-time mapper, taken from the first-half string resource.
     */
    override fun getTeamName(team: String) =
        stringsProvider.getString(R.string.soccer_bet_type_money_line_team_1, team)

    override fun getDrawName() =
        stringsProvider.getString(R.string.soccer_bet_type_money_line_draw_1)
}
