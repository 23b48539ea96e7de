/*
 * Loads the roulette bet details behind a transaction and publishes them as a view state through
 * LiveData. On construction the state is set to Loading and a load starts. Each load picks the
 * regular or mini roulette endpoint from the transaction's metadata type, saves a successful
 * result to the local database and posts Loaded. When the request fails, the details cached under
 * the same reference id are shown instead, and Failed is posted only when nothing is cached.
 */
package com.belbetec.screen.transactions.details.roulette

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetDetailsResponse
import com.belbetec.playerapp.base.api.model.roulette.toEntity
import com.belbetec.playerapp.base.api.model.roulette.toResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.launch

class TransactionRouletteDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase
) : BaseViewModel() {

    private val _details = MutableLiveData<RouletteTransactionDetailsViewState>()
    val details: LiveData<RouletteTransactionDetailsViewState> = _details

    fun reloadTransaction() {

        // With no metadata or no reference id nothing is loaded, so the last posted state stays;
        // on the first load that state is Loading.
        val transactionId = _transaction.metadata?.referenceId
        transactionId?.let {
            loadTransactionDetails(transactionId)
        }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            _details.postValue(RouletteTransactionDetailsViewState.Loading)
            val type = _transaction.metadata?.type

            // Only ROULETTE and MINI_ROULETTE have endpoints; any other type throws after Loading
            // has already been posted.
            val response = when (type) {
                MetadataTransactionType.ROULETTE -> api.getRouletteBetTransactionDetails(transactionId)
                MetadataTransactionType.MINI_ROULETTE -> api.getMiniRouletteBetTransactionDetails(transactionId)
                else -> throw RuntimeException("Incorrect metadata.")
            }

            response.parseResultSuspended(
                onSuccess = {
                    database.rouletteTransactionsDetailsDAO()
                        .saveTransaction(it.toEntity())

                    _details.postValue(RouletteTransactionDetailsViewState.Loaded(it))
                }, onComplete = {}, onError = {
                    // Fall back to the locally cached details when the request fails
                    val details = database.rouletteTransactionsDetailsDAO().getTransactionsById(transactionId)
                    if (details != null) {
                        // The cached entity is turned back into the response type, so the view
                        // gets the same Loaded shape from the network and from the cache.
                        _details.postValue(RouletteTransactionDetailsViewState.Loaded(details.toResponse()))
                    } else {
                        _details.postValue(RouletteTransactionDetailsViewState.Failed(it))
                    }

                }
            )
        }
    }

    val transaction: LiveData<Transaction> = MutableLiveData<Transaction>(_transaction)

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the _details
     * property, which it writes to.
     */
    init {
        _details.value = RouletteTransactionDetailsViewState.Loading
        reloadTransaction()
    }

    sealed class RouletteTransactionDetailsViewState {
        object Loading : RouletteTransactionDetailsViewState()
        data class Loaded(val details: RouletteBetDetailsResponse) : RouletteTransactionDetailsViewState()
        data class Failed(val error: Throwable) : RouletteTransactionDetailsViewState()
    }

}
