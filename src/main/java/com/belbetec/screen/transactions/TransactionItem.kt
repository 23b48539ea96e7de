/*
 * Closed set of item kinds: a loading marker, a failure carrying its Throwable, one session
 * transaction, or a date.
 */
package com.belbetec.screen.transactions

sealed class TransactionItem {
    data object Loading : TransactionItem()
    data class Error(val error: Throwable) : TransactionItem()
    data class Transaction(val transaction: com.belbetec.auth.session.Transaction) : TransactionItem()
    data class Date(val date: java.util.Date) : TransactionItem()
}
