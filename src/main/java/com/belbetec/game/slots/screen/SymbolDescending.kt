/*
 * Breaks ties of a wrapped comparator by symbol key, ordering pay table lines in reverse
 * lexicographic order of that key.
 */
package com.belbetec.game.slots.screen

import com.belbetec.game.slots.screen.model.SlotPayTableLine
import kotlin.comparisons.compareValues

class SymbolDescending(
    private val comparator: Comparator<SlotPayTableLine>,
) : Comparator<SlotPayTableLine> {

    override fun compare(a: SlotPayTableLine, b: SlotPayTableLine): Int {
        val byParent = comparator.compare(a, b)
        return if (byParent == 0) {
            compareValues(b.symbol.symbol, a.symbol.symbol)
        } else {
            byParent
        }
    }
}
