package com.belbetec.base.currency

/**
 * What a money label shows next to an amount: a currency code (with the flag the app settings give
 * for it, if any) or the points sign.
 */
sealed class CurrencyViewCurrency {

    /**
     * Without a code, the app's home currency (HTG).
     */
    data class Currency(
        val currency: String = "HTG",
        val flag: String? = null,
    ) : CurrencyViewCurrency()

    object Points : CurrencyViewCurrency()
}
