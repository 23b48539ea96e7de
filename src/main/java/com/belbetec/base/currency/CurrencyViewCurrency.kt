package com.belbetec.base.currency

/**
 * What an amount is counted in: a real currency, by its code and optional flag, or the app's
 * points.
 */
sealed class CurrencyViewCurrency {

    data class Currency(
        val currency: String = "HTG",
        val flag: String? = null,
    ) : CurrencyViewCurrency()

    data object Points : CurrencyViewCurrency()
}
