/*
 * Publishes invalidation commands as LiveData: observers first see a command with both flags
 * false, and each invalidate call posts one with both flags true.
 */
package com.belbetec.playerapp.base.invalid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class Invalidator {

    private val _invalidatedData = MutableLiveData(InvalidCommand())
    val invalidatedData: LiveData<InvalidCommand>
        get() = _invalidatedData

    /**
     * postValue can be called from any thread; the value reaches observers on the main thread, and
     * several posts before delivery collapse into the last one.
     */
    fun invalidate() = _invalidatedData.postValue(
        InvalidCommand(invalidTransactions = true, invalidReceipts = true)
    )

    data class InvalidCommand(
        var invalidTransactions: Boolean = false,
        var invalidReceipts: Boolean = false
    )

}
