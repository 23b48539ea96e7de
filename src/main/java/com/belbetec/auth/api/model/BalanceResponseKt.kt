/*
 * Formats a BalanceResponse for display, choosing between cash and totalPoints according to the
 * transaction currency, and maps its currency to a view currency type.
 */
@file:JvmName("BalanceResponseKt")

package com.belbetec.auth.api.model

import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyDecimalFormat

import java.math.BigDecimal

val BalanceResponse.currencyCode: String
    get() = orElse(currency, "HTG")

fun BalanceResponse.getTotalAmount(currency: Transaction.Currency): String =
    if (currency == Transaction.Currency.CASH) {
        cash.toMoneyDecimalFormat()
    } else {
        totalPoints.toMoneyDecimalFormat()
    }

fun BalanceResponse.getTotalAmountSigned(currency: Transaction.Currency): String =
    if (currency == Transaction.Currency.CASH) {
        val compareWithWeed = cash.compareTo(BigDecimal.ZERO)
        val amount = cash.toMoneyDecimalFormat()
        // Only strictly positive amounts get a plus prefix, so a cash value of 0 gives the plain
        // formatted zero.
        if (compareWithWeed > 0) "+$amount" else amount
    } else {
        val compareWithWeed = totalPoints.compareTo(BigDecimal.ZERO)
        val amount = totalPoints.toMoneyDecimalFormat()
        if (compareWithWeed > 0) "+$amount" else amount
    }

fun BalanceResponse.getTotalAmountSignedForPaperSale(currency: Transaction.Currency): String =
    if (currency == Transaction.Currency.CASH) {
        cash.toMoneyDecimalFormat()
    } else {
        // Points are shown as their absolute value with a plus always added, so -5 and 5 render
        // the same, while cash gets no sign handling here.
        val amount = totalPoints.abs().toMoneyDecimalFormat()
        "+$amount"
    }

fun BalanceResponse.toCurrency(): CurrencyViewCurrency =
    if(currency != null) CurrencyViewCurrency.Currency(currencyCode) else CurrencyViewCurrency.Points
