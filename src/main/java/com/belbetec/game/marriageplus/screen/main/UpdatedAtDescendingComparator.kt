/*
 * Sorts bets by updatedAt, newest first, by swapping the arguments, so 5 comes before 3 and null
 * values go last.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBet
import kotlin.comparisons.compareValues

internal class UpdatedAtDescendingComparator : Comparator<TirajMixBet> {
    override fun compare(o1: TirajMixBet, o2: TirajMixBet): Int {
        return compareValues(o2.updatedAt, o1.updatedAt)
    }
}
