/*
 * Holds the state for a keno transaction details screen. On creation it publishes Loading and
 * fetches bet details by the transaction's metadata referenceId. A successful response is saved
 * through the DAO under that id and published as Loaded. On an error, rows cached for the same id
 * are published instead, and Failed is published only when the cache is empty. Without a
 * referenceId nothing is fetched and the state stays Loading.
 */
package com.belbetec.screen.history.keno

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.playerapp.base.api.model.keno.toEntity
import com.belbetec.playerapp.base.api.model.keno.toResponse
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.launch

class TransactionKenoDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
) : BaseViewModel() {

    sealed class KenoTransactionDetailsViewState {

        object Loading : KenoTransactionDetailsViewState()
        data class Loaded(
            val details: List<KenoBetDetailsResponse>,
        ) : KenoTransactionDetailsViewState()

        data class Failed(
            val error: Throwable,
        ) : KenoTransactionDetailsViewState()
    }

    private val _details = MutableLiveData<KenoTransactionDetailsViewState>()
    val details: LiveData<KenoTransactionDetailsViewState> = _details

    /**
     * Exposes the constructor's transaction, and nothing here changes it afterwards.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        // The value is set directly so that observers see Loading before the coroutine runs.
        _details.value = KenoTransactionDetailsViewState.Loading
        reloadTransaction()
    }

    /**
     * This can be called again to retry, and it does nothing when metadata or referenceId is null.
     */
    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let {
            loadTransactionDetails(it)
        }
    }

    // On failure, fall back to the locally cached details before reporting the error
    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // postValue hands the update to the main thread, whatever thread the coroutine runs
            // on.
            _details.postValue(KenoTransactionDetailsViewState.Loading)

            // Each response is stored as an entity tagged with transactionId before Loaded is
            // published, so a later failed reload can fall back to it.
            api.getKenoBetTransactionDetails(transactionId).parseResultSuspended({ transactions ->
                database.kenoTransactionsDetailsDAO().saveTransaction(
                    *transactions.map { it.toEntity(transactionId) }.toTypedArray()
                )
                _details.postValue(KenoTransactionDetailsViewState.Loaded(transactions))
            },
                {
                },
                { error ->
                    with(database.kenoTransactionsDetailsDAO().getTransactionsById(transactionId)) {
                        // Cached entities are converted back to responses so that Loaded carries
                        // the same type as a live result.
                        if (this.isNotEmpty()) {
                            _details.postValue(KenoTransactionDetailsViewState.Loaded(this.map { it.toResponse() }))
                        } else {
                            _details.postValue(KenoTransactionDetailsViewState.Failed(error))
                        }
                    }
                })
        }
    }
}
