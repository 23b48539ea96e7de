/*
 * Orders bet configurations by ascending multiplier; compareValues treats a null multiplier as
 * smaller than any non-null one, so such entries sort first.
 */
package com.belbetec.game.grandou.view

import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse

import kotlin.comparisons.compareValues

class BetConfigurationMultiplierComparator : Comparator<BigSixConfigurationResponse.BetConfiguration> {
    override fun compare(
        o1: BigSixConfigurationResponse.BetConfiguration,
        o2: BigSixConfigurationResponse.BetConfiguration,
    ): Int {
        return compareValues(o1.multiplier, o2.multiplier)
    }
}
