/*
 * Sorts bingo cards by their table number in the map; cards whose id is missing sort first.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoCard

class CardTableComparator(private val cardTableMap: Map<String, Int>) : Comparator<BingoCard> {
    override fun compare(o1: BingoCard, o2: BingoCard): Int {
        return compareValues(cardTableMap[o1.id], cardTableMap[o2.id])
    }
}
