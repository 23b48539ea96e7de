/*
 * Orders bingo win patterns by multiplier alone, smallest first, so patterns with equal
 * multipliers compare as equal.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoBet

class BingoWinPatternComparator<T> : Comparator<BingoBet.BingoWinPattern> {
    override fun compare(
        o1: BingoBet.BingoWinPattern,
        o2: BingoBet.BingoWinPattern
    ): Int {
        return compareValues(o1.multiplier, o2.multiplier)
    }
}
