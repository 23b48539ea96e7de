/*
 * Immutable bet record with stake, optional prize and bet id, external id, currency and state.
 */
package com.belbetec.game.mines.base.model

import com.belbetec.base.currency.CurrencyViewCurrency

import java.math.BigDecimal

data class MinesBet(
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val externalId: String,
    val betId: String?,
    val state: State,
    val currency: CurrencyViewCurrency,
) {

    /**
     * Ordinals follow declaration order, from Placing lowest to CashedOut highest.
     */
    enum class State { Placing, Placed, CashingOut, CashedOut }
}
