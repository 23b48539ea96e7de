/*
 * Represents a draw outcome: an accepted round with bet, drawn and matched numbers plus money
 * amounts, or a failure carrying a reason.
 */
package com.belbetec.game.keno2.screen

import java.math.BigDecimal

internal sealed class DrawResult {
    data class Accepted(
        val bet: List<Int>,
        val draw: List<Int>,
        val matched: Set<Int>,
        val prize: BigDecimal,
        val wager: BigDecimal,
        val jackpot: BigDecimal,
        val totalPrize: BigDecimal
    ) : DrawResult()

    data class Failed(val reason: String) : DrawResult()
}
