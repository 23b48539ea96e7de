/*
 * Reads the multiplier keyed by number at both map levels, via orZero.
 */
package com.belbetec.keno

import com.belbetec.base.orZero
import java.math.BigDecimal

internal fun Map<Int, Map<Int, BigDecimal>>.getMultiplier(number: Int): BigDecimal {
    return orZero(get(number)?.get(number))
}
