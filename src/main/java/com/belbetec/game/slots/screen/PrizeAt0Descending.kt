/*
 * Chains onto a wrapped comparator: only when it ties are pay table lines ordered by their prize
 * at index 0, highest first, and a missing prize sorts last.
 */
package com.belbetec.game.slots.screen

import com.belbetec.game.slots.screen.model.SlotPayTableLine
import kotlin.collections.getOrNull
import kotlin.comparisons.compareValues

/**
 * Sort comparator
 */
class PrizeAt0Descending(
    private val comparator: Comparator<SlotPayTableLine>,
) : Comparator<SlotPayTableLine> {

    override fun compare(a: SlotPayTableLine, b: SlotPayTableLine): Int {
        val byParent = comparator.compare(a, b)
        return if (byParent == 0) {
            compareValues(
                b.prizes.getOrNull(0),
                a.prizes.getOrNull(0),
            )
        } else {
            byParent
        }
    }
}
