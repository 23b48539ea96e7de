/*
 * One payout row: matches hit, balls chosen, and capped payout.
 */
package com.belbetec.game.keno.help

import java.math.BigDecimal

data class MultiplierItem(
        val numberOfMatches: Int,
        val numberOfBalls: Int,
        val jackpot: BigDecimal
)
