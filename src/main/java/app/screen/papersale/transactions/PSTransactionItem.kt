/*
 * Row model for the paper-sale transaction list; each subclass is one row kind that the adapter
 * draws with its own layout.
 */
package app.screen.papersale.transactions

sealed class PSTransactionItem {

    data class Transaction(val transaction: com.belbetec.auth.session.Transaction) : PSTransactionItem()
    data class Date(val date: java.util.Date) : PSTransactionItem()
    object Loading : PSTransactionItem()
    data class Error(val error: Throwable) : PSTransactionItem()

}
