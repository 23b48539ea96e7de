/*
 * Display values for the bottom bar, held as ready-formatted strings. Each one reads "--" until
 * set, with currency defaulting to Points and gameState to Other.
 */
package com.belbetec.design.component.bottombar

import com.belbetec.base.currency.CurrencyViewCurrency

data class BottomBarState(
    val numberOfDrawsSelected: String = "--",
    val wagerSelected: String = "--",
    val totalWager: String = "--",
    val prize: String = "--",
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val gameState: GameState = GameState.Other
)
