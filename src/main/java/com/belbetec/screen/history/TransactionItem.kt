/*
 * Rows of a transaction history list: a loading marker, an error with its cause, a transaction, or
 * a date.
 */
package com.belbetec.screen.history

sealed class TransactionItem {
    object Loading : TransactionItem()

    data class Error(
        val error: Throwable
    ) : TransactionItem()

    data class Transaction(
        val transaction: com.belbetec.auth.session.Transaction
    ) : TransactionItem()

    data class Date(
        val date: java.util.Date
    ) : TransactionItem()
}
