/*
 * Sorts TirajMixBet elements with the largest updatedAt first by swapping the arguments; comparing
 * other element types throws on the cast.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBet

import kotlin.comparisons.compareValues

class UpdatedAtDescendingComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (b as TirajMixBet).updatedAt,
        (a as TirajMixBet).updatedAt,
    )
}
