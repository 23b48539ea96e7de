/*
 * Sorts bet details by prize from highest to lowest by swapping the arguments to compareValues.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesBetItem

class PrizeDescendingComparator : Comparator<DominoesBetItem.BetDetails> {
    override fun compare(a: DominoesBetItem.BetDetails, b: DominoesBetItem.BetDetails): Int {
        return compareValues(b.prize, a.prize)
    }
}
