/*
 * One payout row: match count out of balls chosen, and its payout.
 */
package com.belbetec.keno.help

import java.math.BigDecimal

data class MultiplierItem(
    val numberOfMatches: Int,
    val numberOfBalls: Int,
    val jackpot: BigDecimal
)
