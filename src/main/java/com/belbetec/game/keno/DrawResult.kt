/*
 * Outcome of a keno draw: either accepted with the bet, drawn numbers, matches and amounts, or
 * failed with a reason.
 */
package com.belbetec.game.keno

import java.math.BigDecimal

sealed class DrawResult {
    data class Accepted(
        val bet: List<Int>,
        val draw: List<Int>,
        val matched: Set<Int>,
        val prize: BigDecimal,
        val wager: BigDecimal,
        val jackpot: BigDecimal,
    ) : DrawResult()

    data class Failed(val reason: String) : DrawResult()
}
