package com.belbetec.game.grandou.model

import java.math.BigDecimal

/**
 * winningNumber is always present; only winningBet may be null.
 */
data class GrandouDrawResult(
    val winningNumber: GrandouNumber,
    val numberIndex: Int,
    val prize: BigDecimal,
    val totalPrize: BigDecimal,
    /**
     * Null when no one has placed bet on the [winningNumber] on this, and
     * all subsequent indexes
     */
    val winningBet: GrandouNumber?
)
