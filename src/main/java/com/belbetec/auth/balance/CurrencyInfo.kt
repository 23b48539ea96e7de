package com.belbetec.auth.balance

import com.belbetec.base.currency.CurrencyViewCurrency

/**
 * Информация о валюте
 */
data class CurrencyInfo(
    val currency: CurrencyViewCurrency,
    val currencyName: String? // Название валюты
)
