/*
 * Reuses the parent's whole double-chance card logic for the first-half market. Only the odd type,
 * which selects the market, title and question, and the three line title resources differ.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

open class OddsMapperDoubleChanceFirstHalf(
    stringsProvider: StringsProvider
) : OddsMapperDoubleChance(stringsProvider) {

    override val oddType = SoccerOddType.DoubleChanceFirstHalf

    override val homeTitle = R.string.soccer_bet_type_double_chance_home_or_draw_1
    override val awayTitle = R.string.soccer_bet_type_double_chance_away_or_draw_1
    override val drawTitle = R.string.soccer_bet_type_double_chance_home_or_away_1

}
