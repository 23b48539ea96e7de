/*
 * Represents a player's balance as either absent or a cash-and-points pair, and reports whether
 * any funds or any cash exist.
 */
package com.belbetec.playerapp.base

import com.belbetec.base.util.isZero
import java.math.BigDecimal

sealed class BalanceState {

    object NoBalance : BalanceState()

    data class Balance(val cash: BigDecimal, val points: BigDecimal) : BalanceState() {
        val total: BigDecimal
            get() = cash.add(points)
    }

    /**
     * Only strictly positive cash or points count here.
     */
    val isAvailable: Boolean
        get() = (this is Balance) && (this.cash > BigDecimal.ZERO || this.points > BigDecimal.ZERO)

    val isCashAvailable: Boolean
        get() = this is Balance && !this.cash.isZero()
}
