/*
 * Declares a mutable currency property that an adapter shares with its rows.
 */
package com.belbetec.game.soccer.screen.mybets

import com.belbetec.base.currency.CurrencyViewCurrency

interface CurrencyAdapter {
    var currency: CurrencyViewCurrency
}
