/*
 * Looks up the same number as both outer and inner key, and a miss goes to orZero.
 */
package com.belbetec.game.keno

import com.belbetec.base.util.orZero

import java.math.BigDecimal

fun Map<Int, Map<Int, BigDecimal>>.getMultiplier(number: Int): BigDecimal = this[number]?.get(number).orZero()
