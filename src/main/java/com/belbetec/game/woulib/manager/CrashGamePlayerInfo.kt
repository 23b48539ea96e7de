/*
 * Describes a player's two balances and their two currencies, with derived properties that choose
 * one balance-and-currency pair by promotion status.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

data class CrashGamePlayerInfo(
    val isPromotedUser: Boolean = false,
    val availableToPlayFreeTokens: BigDecimal = BigDecimal.ZERO,
    val availableToPlayRegularBalance: BigDecimal = BigDecimal.ZERO,
    val currencyFreeTokens: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val currencyRegular: CurrencyViewCurrency = CurrencyViewCurrency.Points
) {
    /**
     * A promoted user plays from free tokens and anyone else from the regular balance; e.g.
     * promoted with 5 free tokens and 100 regular gives 5.
     */
    val availableToPlay: BigDecimal
        get() = if (isPromotedUser) {
            availableToPlayFreeTokens
        } else {
            availableToPlayRegularBalance
        }
    /**
     * Uses the same switch as availableToPlay, so the returned currency matches the chosen
     * balance.
     */
    val currency: CurrencyViewCurrency
        get() = if (isPromotedUser) {
            currencyFreeTokens
        } else {
            currencyRegular
        }
}
