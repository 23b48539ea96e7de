/*
 * Represents a draw outcome: either an accepted round with its numbers and money amounts, or a
 * failure carrying a reason.
 */
package com.belbetec.keno

import java.math.BigDecimal

sealed class DrawResult {
    data class Accepted(
        val bet: List<Int>,
        val draw: List<Int>,
        val matched: Set<Int>,
        val prize: BigDecimal,
        val wager: BigDecimal,
        val jackpot: BigDecimal
    ) : DrawResult()
    data class Failed(val reason: String) : DrawResult()
}
