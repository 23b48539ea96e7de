/*
 * Sealed set of list entries: a date, a wrapped session Transaction, a single shared Loading
 * object, and an Error that carries its Throwable.
 */
package app.screen.main.tab.balance.history

sealed class TransactionItem {
    data class Date(
        val date: java.util.Date
    ) : TransactionItem()

    data class Transaction(
        val transaction: com.belbetec.auth.session.Transaction
    ) : TransactionItem()

    object Loading : TransactionItem()

    data class Error(
        val error: Throwable
    ) : TransactionItem()
}
