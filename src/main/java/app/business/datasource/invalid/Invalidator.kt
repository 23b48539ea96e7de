/*
 * Holds one InvalidCommand in LiveData, and invalidate posts a new command that marks both
 * transactions and receipts invalid.
 */
package app.business.datasource.invalid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class Invalidator {
    private val _invalidatedData = MutableLiveData(InvalidCommand())
    val invalidatedData: LiveData<InvalidCommand> = _invalidatedData

    data class InvalidCommand(
        var invalidTransactions: Boolean = false,
        var invalidReceipts: Boolean = false
    )

    fun invalidate() {
        /**
         * postValue can be called from any thread, and the value reaches observers later on the
         * main thread.
         */
        _invalidatedData.postValue(InvalidCommand(invalidReceipts = true, invalidTransactions = true))
    }
}
