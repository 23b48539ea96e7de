/*
 * Sealed set of cash-out states for a round; only the finished state carries the user, amount,
 * prize and multiplier.
 */
package com.belbetec.game.woulib.manager.model

import java.math.BigDecimal

/**
 * State of the current round cashout.
 */
sealed class WoulibCashOutState {
    data object NotRequestedYet : WoulibCashOutState()
    /**
     * WoulibForm.inProgress counts this state as in progress.
     */
    data object CashingOut : WoulibCashOutState()
    data class CashedOut(
        val userId: Long,
        val amount: BigDecimal,
        val prize: BigDecimal,
        val multiplier: BigDecimal,
    ) : WoulibCashOutState()
}
