/*
 * Sets the TeamTotalOddEven odd type and supplies fixed receipt texts for
 * OddsMapperTotalGoalsOddEvenBase, which does the mapping.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.mapper.SoccerOddType

class OddsMapperTotalGoalsOddEven(stringsProvider: StringsProvider) : OddsMapperTotalGoalsOddEvenBase(stringsProvider) {

    override val oddType = SoccerOddType.TeamTotalOddEven

    /**
     * Every receipt text here ignores the team argument, so the labels are the same whichever team
     * the market names.
     */
    override fun receiptNoteOdd(team: String) = stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd)

    override fun receiptNoteEven(team: String) = stringsProvider.getString(R.string.soccer_bet_type_odd_even_even)

    override fun receiptNoteOddCart(team: String) =
        stringsProvider.getString(R.string.soccer_bet_type_odd_even_odd_cart)

    override fun receiptNoteEvenCart(team: String) =
        stringsProvider.getString(R.string.soccer_bet_type_odd_even_even_cart)
}
