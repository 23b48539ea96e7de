package com.belbetec.common.config

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse

import java.math.BigDecimal
import java.util.Locale

/**
 * Used when no entry matches the currency; its upper values are Integer.MAX_VALUE.
 */
val DefaultWagerConfiguration = WagerConfigurationResponse(
    "HTG",
    BigDecimal.ONE,
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.ONE,
    BigDecimal.ONE,
    listOf(BigDecimal.ONE),
    null,
    null,
    listOf(1),
    1,
    1,
    Integer.MAX_VALUE,
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong()),
    BigDecimal.valueOf(Integer.MAX_VALUE.toLong())
)

/**
 * Points use the HTG entry. Codes are uppercased with Locale.ROOT before comparing, so the device
 * locale cannot change the match.
 */
fun List<WagerConfigurationResponse>.configForCurrency(currency: CurrencyViewCurrency): WagerConfigurationResponse =
    when (currency) {
        is CurrencyViewCurrency.Points ->
            find { it.currency.toUpperCase(Locale.ROOT) == "HTG" }.orElse(DefaultWagerConfiguration)

        is CurrencyViewCurrency.Currency ->
            find { it.currency.toUpperCase(Locale.ROOT) == currency.currency.toUpperCase(Locale.ROOT) }.orElse(
                DefaultWagerConfiguration
            )
    }
