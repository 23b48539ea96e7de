/*
 * Orders cart bets by ascending getSortOrder value.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet

import kotlin.comparisons.compareValues

class SoloBetsSortOrderComparator : Comparator<SoccerBet> {

    override fun compare(first: SoccerBet, second: SoccerBet): Int {
        // compareValues returns a negative, zero or positive result, which gives ascending order.
        return compareValues(first.getSortOrder(), second.getSortOrder())
    }
}
