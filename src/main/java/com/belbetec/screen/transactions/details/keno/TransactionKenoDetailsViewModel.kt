/*
 * Loads a keno bet transaction's details for a details screen and exposes progress as a LiveData
 * view state. Construction sets Loading and starts a fetch keyed by the transaction's metadata
 * reference id. A successful response is saved to the local database and then published as Loaded.
 * A failed request falls back to any saved rows before reporting Failed.
 */
package com.belbetec.screen.transactions.details.keno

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
    val database: PlayerDataBase
) : BaseViewModel() {
    private val _details = MutableLiveData<KenoTransactionDetailsViewState>()
    val details: LiveData<KenoTransactionDetailsViewState> = _details

    /**
     * Holds the constructor's transaction unchanged; nothing in this class updates it.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        // If the metadata or reference id is null, no request starts, so the state stays Loading.
        _details.value = KenoTransactionDetailsViewState.Loading
        reloadTransaction()
    }


    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let { loadTransactionDetails(it) }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Each reload resets observers to Loading before the new result arrives.
            _details.postValue(KenoTransactionDetailsViewState.Loading)

            // Rows are saved under transactionId, the same key the error branch reads back, so a
            // later failed reload can still show them.
            api.getKenoBetTransactionDetails(transactionId).parseResultSuspended(
                onSuccess = { details ->
                    database.kenoTransactionsDetailsDAO().saveTransaction(
                        *details.map { it.toEntity(transactionId) }.toTypedArray()
                    )
                    _details.postValue(KenoTransactionDetailsViewState.Loaded(details))
                },
                onComplete = {

                },
                onError = { error ->
                    // Fall back to cached details when the request fails
                    val entities =
                        database.kenoTransactionsDetailsDAO().getTransactionsById(transactionId)
                    if (entities.isNotEmpty()) {
                        // Cached entities are mapped back to response objects, so observers handle
                        // cached and fresh data the same way.
                        _details.postValue(
                            KenoTransactionDetailsViewState.Loaded(entities.map { it.toResponse() })
                        )
                    } else {
                        // Failed is reported only when the request fails and nothing is cached for
                        // this id.
                        _details.postValue(KenoTransactionDetailsViewState.Failed(error))
                    }
                }
            )
        }
    }

    sealed class KenoTransactionDetailsViewState {
        data object Loading : KenoTransactionDetailsViewState()
        data class Failed(val error: Throwable) : KenoTransactionDetailsViewState()
        data class Loaded(val details: List<KenoBetDetailsResponse>) :
            KenoTransactionDetailsViewState()
    }
}
