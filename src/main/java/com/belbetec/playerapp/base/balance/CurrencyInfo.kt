/*
 * Pairs a currency with its display name, which may be null.
 */
package com.belbetec.playerapp.base.balance

import com.belbetec.base.currency.CurrencyViewCurrency

data class CurrencyInfo(
    val currency: CurrencyViewCurrency,
    val currencyName: String?
)
