/*
 * Formats the cash total or the point total of a balance as display text, chosen by the
 * transaction currency.
 */
package com.belbetec.base.api.model

import com.belbetec.base.toMoneyDecimalFormat
import com.belbetec.base.api.model.app.Transaction
import java.math.BigDecimal

fun BalanceResponse.getTotalAmount(currency: Transaction.Currency): String =
        if (currency == Transaction.Currency.CASH) {
            cash.toMoneyDecimalFormat()
        } else {
            totalPoints.toMoneyDecimalFormat()
        }

fun BalanceResponse.getTotalAmountSigned(currency: Transaction.Currency): String {
    return if (currency == Transaction.Currency.CASH) {
        val compare = cash.compareTo(BigDecimal.ZERO)
        val amount = cash.toMoneyDecimalFormat()
        // Only a strictly positive amount gets a plus sign: cash 5 gets "+" before the formatted
        // 5, while zero or a negative amount is returned as formatted.
        if (compare > 0) "+$amount" else amount
    } else {
        val compare = totalPoints.compareTo(BigDecimal.ZERO)
        val amount = totalPoints.toMoneyDecimalFormat()
        if (compare > 0) "+$amount" else amount
    }
}

/**
 * Cash is returned without an added sign, while points lose their sign before the plus is added,
 * so a points total of -12 shows as a plus followed by the formatted 12.
 */
fun BalanceResponse.getTotalAmountSignedForPaperSale(currency: Transaction.Currency): String {
    return if (currency == Transaction.Currency.CASH) {
        cash.toMoneyDecimalFormat()
    } else {
        "+${totalPoints.abs().toMoneyDecimalFormat()}"
    }
}
