/*
 * Loads the bingo bet details for one transaction and exposes them to the screen as ViewState
 * LiveData. Construction sets Loading and starts a fetch keyed by the transaction's reference id.
 * A successful result is mapped to a UI model and wrapped as Bet or Win by transaction type, and
 * an error becomes Failed.
 */
package com.belbetec.screen.transactions.details.bingo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI
import com.belbetec.playerapp.base.api.model.bingo.toUiModel
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.launch

class TransactionBingoBetViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource,
    private val database: PlayerDataBase
) : BaseViewModel() {


    private val _details: MutableLiveData<ViewState> = MutableLiveData()
    val details: LiveData<ViewState> = _details

    /**
     * Holds only the constructor transaction, and its type decides between Bet and Win.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        _details.value = ViewState.Loading
        reloadTransaction()
    }

    fun reloadTransaction() {
        // Without a reference id no request is made, so the state stays Loading.
        _transaction.metadata?.referenceId?.let { loadTransactionDetails(it) }
    }


    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Posted again so that a manual reload shows Loading before the new result replaces
            // the old one.
            _details.postValue(ViewState.Loading)

            val res = api.getBingoCheckoutDetails(transactionId)
            res.parseResultSuspended({
                val betDetails = it.toUiModel(balancesDataSource)

                // Any type other than BET or WIN posts nothing, which leaves the screen in
                // Loading.
                when (transaction.value?.type) {
                    Transaction.TransactionType.BET -> _details.postValue(ViewState.Bet(betDetails))
                    Transaction.TransactionType.WIN -> _details.postValue(ViewState.Win(betDetails))
                    else -> {
                        Unit
                    }
                }
            }, {
            }, {
                _details.postValue(ViewState.Failed(it))
            })
        }
    }

    sealed class ViewState() {
        data object Loading : ViewState()

        data class Win(val details: BingoBetDetailsUI) : ViewState()

        data class Bet(val details: BingoBetDetailsUI) : ViewState()

        data class Failed(val error: Throwable) : ViewState()
    }

}
