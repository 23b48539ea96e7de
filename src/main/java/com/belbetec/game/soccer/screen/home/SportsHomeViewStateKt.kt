/*
 * Checks on the device whether one odd passes the odd ranges chosen in the active Sport filter.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

/**
 * Stands in as the upper bound when a range has no oddTo, which leaves the range open-ended.
 */
private val MAX_ODD_RANGE = BigDecimal(Int.MAX_VALUE.toLong())

fun SportsHomeViewState.checkIfOddFitsLocalFilter(
    odd: SportOddResponse,
) : Boolean {
    return when (val filter = filter) {
        is SportsHomeFilter.Home -> true
        is SportsHomeFilter.Sport -> {
            val oddRangesWithGivenIds = availableOddFilters.filter { it.id in filter.oddRangeFilterIds }
            // When no selected id matches an available range, there is no restriction.
            if (oddRangesWithGivenIds.isEmpty()) return true

            // Both bounds are inclusive. For example, with ranges 1.5–2.0 and 3.0–open selected,
            // 2.0 passes, 2.5 fails and 3.2 passes.
            return oddRangesWithGivenIds.any {
                odd.valueOfOdd in it.oddFrom.orZero()..it.oddTo.orElse(MAX_ODD_RANGE)
            }
        }
    }
}
