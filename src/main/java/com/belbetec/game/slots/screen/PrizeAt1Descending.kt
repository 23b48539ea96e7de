/*
 * Tie-breaker after a wrapped comparator: equal lines are ordered by their prize at index 1,
 * highest first, and a line lacking that prize sorts last.
 */
package com.belbetec.game.slots.screen

import com.belbetec.game.slots.screen.model.SlotPayTableLine
import kotlin.collections.getOrNull
import kotlin.comparisons.compareValues

class PrizeAt1Descending(
    private val comparator: Comparator<SlotPayTableLine>,
) : Comparator<SlotPayTableLine> {

    override fun compare(a: SlotPayTableLine, b: SlotPayTableLine): Int {
        val byParent = comparator.compare(a, b)
        return if (byParent == 0) {
            compareValues(
                b.prizes.getOrNull(1),
                a.prizes.getOrNull(1),
            )
        } else {
            byParent
        }
    }
}
