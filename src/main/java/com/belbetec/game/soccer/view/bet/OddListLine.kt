/*
 * Defines every kind of row a bet selector list can hold: two- and three-odd rows, header rows,
 * goalscorer rows, a name-with-odd row and a show-more row. Each variant passes its layout
 * resource to the sealed base, so the row type alone fixes the layout it is drawn with.
 */
package com.belbetec.game.soccer.view.bet

import androidx.annotation.LayoutRes
import com.belbetec.game.soccer.R

sealed class OddListLine(@LayoutRes val layoutRes: Int) {
    data class TwoBets(val oddLeft: OddInfo?, val oddRight: OddInfo?) :
        OddListLine(R.layout.item_bet_selector_2_bets)

    data class TreeBets(
        val oddLeft: OddInfo?,
        val oddCenter: OddInfo?,
        val oddRight: OddInfo?,
    ) : OddListLine(R.layout.item_bet_selector_3_bets)

    /**
     * Header variants carry only text titles, and the odd-carrying variants hold nullable OddInfo
     * slots.
     */
    data class TripleHeaderLine(val titleLeft: String, val titleCenter: String, val titleRight: String) :
        OddListLine(R.layout.item_bet_selector_3_headers_line)

    data class HeaderLine(val title: String) :
        OddListLine(R.layout.item_bet_selector_header_line)

    data class GoalscorerHeaders(val titleLeft: String, val titleCenter: String, val titleRight: String) :
        OddListLine(R.layout.item_bet_selector_goalscorer_headers)

    data class GoalscorerBets(
        val title: String,
        val oddLeft: OddInfo?,
        val oddCenter: OddInfo?,
        val oddRight: OddInfo?,
    ) : OddListLine(R.layout.item_bet_selector_goalscorer_bets)

    data class NameAndBet(val title: String, val odd: OddInfo?) :
        OddListLine(R.layout.item_bet_selector_name_and_bet)

    /**
     * A single shared instance with no data, unlike the data-class rows, which compare by their
     * contents.
     */
    object ShowMore : OddListLine(R.layout.item_bet_selector_show_more)
}
