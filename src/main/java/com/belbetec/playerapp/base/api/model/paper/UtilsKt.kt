/*
 * Converts one paper-sale transaction response into the shared Transaction model. A type string
 * that matches no constant falls back to UNKNOWN, and a status that matches none falls back to
 * ERROR, so these strings never make the conversion fail. The resolved type decides both the
 * resulting category and whether the amount counts as cash or points.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.model.TransactionType
import java.math.BigDecimal
import java.util.Calendar

fun PSTransactionResponse.toTransactionItem(): Transaction {
    val type = try {
        TransactionType.valueOf(this.transactionType)
    } catch (e: IllegalArgumentException) {
        TransactionType.UNKNOWN
    }
    val status = try {
        TransactionResponse.TransactionStatus.valueOf(this.transactionStatus ?: "")
    } catch (e: IllegalArgumentException) {
        TransactionResponse.TransactionStatus.ERROR
    }
    // Only withdrawals and wins count as cash; every other type, including UNKNOWN, counts as
    // points.
    val currency = if (type == TransactionType.WITHDRAW || type == TransactionType.WIN) Transaction.Currency.CASH else Transaction.Currency.POINTS
    // Creation date truncated to the start of its day
    val day = Calendar.getInstance().apply {
        // The truncation uses the default time zone from Calendar.getInstance, so the same instant
        // can fall on different days on devices in different zones.
        time = created
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
    // This when is used as a value and so must stay exhaustive: a new source constant will not
    // compile until it is mapped here. POINT_TRANSFER is the only constant whose name changes, to
    // TRANSFER.
    val resultType = when (type) {
        TransactionType.WIN -> Transaction.TransactionType.WIN
        TransactionType.BET -> Transaction.TransactionType.BET
        TransactionType.WITHDRAW -> Transaction.TransactionType.WITHDRAW
        TransactionType.PROMOTION -> Transaction.TransactionType.PROMOTION
        TransactionType.ROYALTY -> Transaction.TransactionType.ROYALTY
        TransactionType.POINT_PURCHASE -> Transaction.TransactionType.POINT_PURCHASE
        TransactionType.POINT_TRANSFER -> Transaction.TransactionType.TRANSFER
        TransactionType.CURRENCY_CONVERSION -> Transaction.TransactionType.CURRENCY_CONVERSION
        TransactionType.BONUS -> Transaction.TransactionType.BONUS
        TransactionType.CASH_OUT -> Transaction.TransactionType.CASH_OUT
        TransactionType.REFUND -> Transaction.TransactionType.REFUND
        TransactionType.UNKNOWN -> Transaction.TransactionType.UNKNOWN
    }
    return Transaction(
        id,
        null,
        paymentTransactionId,
        created,
        day,
        resultType,
        null,
        status,
        BalanceResponse(
            null,
            amount,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            amount
        ),
        BalanceResponse(
            null,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO,
            BigDecimal.ZERO
        ),
        currency,
        from,
        to,
        null,
    )
}
