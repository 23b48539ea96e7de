/*
 * Converts API responses into the Transaction model and picks a readable name for a user. The
 * response mapper derives the currency and type from the API transaction type and cuts the
 * creation time to a day-only date. The Long mapper builds a stand-alone lottery bet from an id, a
 * date and a prize.
 */
package com.belbetec.auth.session

import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.TransactionResponse
import com.belbetec.auth.api.model.UserDetailsResponse
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.api.model.TransactionType
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

/**
 * Tries the full name, then the first name, then the last name, and finally falls back to phone.
 * For example, firstName "Ana" with a blank lastName gives "Ana". A null receiver returns "N/A",
 * but a present response with blank names returns phone as it stands.
 */
fun UserDetailsResponse?.getDisplayName(): String? {
    if (this == null) return "N/A"
    return if (!firstName.isNullOrBlank() && !lastName.isNullOrBlank()) {
        "$firstName $lastName"
    } else if (!firstName.isNullOrBlank()) {
        firstName
    } else {
        lastName.takeIf { !it.isNullOrBlank() } ?: phone
    }
}


/**
 * A null receiver gives 0 for both id and paymentTransactionId, a null date becomes now, and a
 * null prize gives an amount of 0. Here onlyDate is the current instant, not cut to midnight.
 */
fun Long?.toTransactionItem(
    date: Date?,
    prize: Double?,
) = Transaction(
    id = this ?: 0,
    requestUuid = null,
    paymentTransactionId = this ?: 0,
    date = date ?: Date(),
    onlyDate = Date(),
    type = Transaction.TransactionType.BET,
    paymentGateway = null,
    transactionStatus = null,
    amount = BalanceResponse(
        null,
        BigDecimal.valueOf(prize ?: 0.0),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
    ),
    balance = BalanceResponse(
        null,
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
        0.toBigDecimal(),
    ),
    currency = Transaction.Currency.CASH,
    from = null,
    to = null,
    metadata = TransactionResponse.Metadata(MetadataTransactionType.LOTTERY, null)
)

fun TransactionResponse.toTransactionItem(): Transaction {
    // Only withdraw, win and cash-out count as cash; BET, UNKNOWN and all other types count as
    // points.
    val currency = when (this.transactionType) {
        TransactionType.WITHDRAW, TransactionType.WIN, TransactionType.CASH_OUT -> {
            Transaction.Currency.CASH
        }

        else -> {
            Transaction.Currency.POINTS
        }
    }

    val id = this.id
    val requestUuid = this.requestUuid
    // paymentTransactionId reuses id, so both fields hold the same value.
    val paymentTransactionId = this.id
    val date = this.created
    // Uses the default time zone and zeroes the time of day, so onlyDate groups entries by local
    // day; for example, 23:40 becomes 00:00 of that same day.
    val calendar = Calendar.getInstance().apply {
        time = this@toTransactionItem.created
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val onlyDate = calendar.time
    val amount = this.amount
    val balance = this.balanceAfter
    // This is a when expression with no else, so a new API enum value stops compilation until it
    // is mapped here. POINT_TRANSFER is the only name that changes, becoming TRANSFER.
    val type = when (this.transactionType) {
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
    val paymentGateway = this.paymentGateway
    val transactionStatus = this.transactionStatus
    val to = this.to
    val from = this.from
    val metadata = this.metadata

    // The arguments are positional and must follow the constructor order, which puts from before
    // to.
    return Transaction(
        id,
        requestUuid,
        paymentTransactionId,
        date,
        onlyDate,
        type,
        paymentGateway,
        transactionStatus,
        amount,
        balance,
        currency,
        from,
        to,
        metadata
    )
}
