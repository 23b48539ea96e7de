/*
 * Models the mutually exclusive states of an action button as a sealed hierarchy, letting a when
 * be exhaustive; PlaceBet and CashOut pair an amount with a State phase.
 */
package com.belbetec.design.mb.component.minesactionbutton

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

public sealed class MinesActionButtonState {
    public data class PlaceBet(
        val wager: BigDecimal,
        val state: State,
    ) : MinesActionButtonState()

    public data object Spectating : MinesActionButtonState()

    public data object BlownAway : MinesActionButtonState()

    public data class YouWon(
        val prize: BigDecimal,
        val currency: CurrencyViewCurrency,
    ) : MinesActionButtonState()

    /**
     * PlaceBet and CashOut both use this one enum, so they share the same four phases.
     */
    public enum class State {
        NotAvailable,
        Available,
        InProgress,
        Set,
    }

    public data class CashOut(
        val cashOutAmount: BigDecimal,
        val currency: CurrencyViewCurrency,
        val state: State,
    ) : MinesActionButtonState()
}
