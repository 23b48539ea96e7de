/*
 * Sorts my-bet items by prize, largest first.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.game.hilo.model.HiLoBetItem

import kotlin.comparisons.compareValues

private class ToMyBetsPrizeComparator<T> : Comparator<T> {
    /**
     * The swapped arguments reverse the order, and other item types fail the cast.
     */
    override fun compare(a: T?, b: T?): Int = compareValues((b as HiLoBetItem.MyBet.Bet).prize, (a as HiLoBetItem.MyBet.Bet).prize)

}
