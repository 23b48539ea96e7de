/*
 * Holds an auto cash-out value together with a pair of bounds.
 */
package com.belbetec.game.woulib.manager

import java.math.BigDecimal

data class WoulibAutoCashOut(val value: BigDecimal, val minMax: Pair<BigDecimal, BigDecimal>)
