/*
 * Orders pay table lines by their prize at index 2, highest first; a line lacking that prize sorts
 * last.
 */
package com.belbetec.game.slots.screen

import com.belbetec.game.slots.screen.model.SlotPayTableLine
import kotlin.collections.getOrNull
import kotlin.comparisons.compareValues

/**
 * Sort comparator
 */
class PrizeAt2Descending : Comparator<SlotPayTableLine> {
    override fun compare(a: SlotPayTableLine, b: SlotPayTableLine): Int =
        compareValues(b.prizes.getOrNull(2), a.prizes.getOrNull(2))
}
