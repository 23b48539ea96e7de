package com.belbetec.game.bigsix

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * [value] cut to [decimals] places, without trailing zeros: 1.25 for 1.257f and 2, 1.5 for 1.5f.
 */
fun roundMoneyTo(value: Float, decimals: Int): String =
    BigDecimal(value.toString()).setScale(decimals, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
