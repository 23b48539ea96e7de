/*
 * Loads dominoes bet details for a single transaction and exposes them as a Loading, Loaded or
 * Failed view state. Construction sets Loading, then requests the details using the transaction's
 * metadata reference id. Each request posts Loading again. A successful response becomes an
 * entity, paired with a currency made from its currency code.
 */
package com.belbetec.screen.transactions.details.dominoes

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.dominos.DominoesTransactionDetailsEntity
import com.belbetec.playerapp.base.api.model.dominos.toEntity
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.launch

class TransactionDominoesBetViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource,
    private val database: PlayerDataBase,
) : BaseViewModel() {

    private val _details = MutableLiveData<ViewState>()
    val details: LiveData<ViewState> = _details
    /**
     * Wraps the transaction passed to the constructor. Nothing in this class changes it
     * afterwards.
     */
    val transaction: LiveData<Transaction> = MutableLiveData<Transaction>(_transaction)

    init {
        // Set synchronously so observers see Loading before any result arrives. If the reference
        // id is missing, the state stays Loading.
        _details.value = ViewState.Loading
        reloadTransaction()
    }

    fun reloadTransaction() {
        // A null metadata or referenceId skips the request entirely, so the current state is left
        // unchanged.
        _transaction.metadata?.referenceId?.let {
            loadTransactionDetails(it)
        }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // postValue is used because this runs inside a coroutine and may not be on the main
            // thread.
            _details.postValue(ViewState.Loading)
            // On success, the entity is keyed by transactionId and its currency code is resolved
            // through balancesDataSource. The middle handler does nothing, and the last one posts
            // its throwable as Failed.
            api.getDominoesCheckoutDetails(transactionId).parseResultSuspended(
                onSuccess = {
                    Log.d("TAG", "loadTransactionDetails: $it")
                    val betsResponse = it.toEntity(transactionId)
                    _details.postValue(ViewState.Loaded(betsResponse,  balancesDataSource.makeCurrency(betsResponse.currency)))
                },
                {},
                { _details.postValue(ViewState.Failed(it)) },
            )
        }
    }

    sealed class ViewState {

        data object Loading : ViewState()

        data class Loaded(
            val details: DominoesTransactionDetailsEntity,
            val currency: CurrencyViewCurrency,
        ) : ViewState()

        data class Failed(val error: Throwable) : ViewState()
    }
}
