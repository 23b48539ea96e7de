/*
 * Loads the details of a HiLo bet transaction and exposes them as a LiveData view state.
 * Construction sets Loading and starts a fetch keyed by the transaction's metadata reference id. A
 * successful response is converted to a UI model, stored in the local database, then published as
 * Loaded. When the request fails, the stored checkout for the same id is shown if one exists;
 * otherwise Failed carries the error.
 */
package com.belbetec.screen.transactions.details.hilo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.hilo.BetBottomSheetUIDetails
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.launch

class TransactionHiLoDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource,
    private val database: PlayerDataBase
) : BaseViewModel() {

    sealed class ViewState {
        data object Loading : ViewState()
        data class Loaded(val details: BetBottomSheetUIDetails<BetBottomSheetUIDetails.Bet>) : ViewState()
        data class Failed(val error: Throwable) : ViewState()
    }

    private val _details = MutableLiveData<ViewState>()
    val details: LiveData<ViewState> = _details

    /**
     * Created once from the constructor argument and never updated in this class.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        _details.value = ViewState.Loading
        reloadTransaction()
    }

    fun reloadTransaction() {
        // If metadata or referenceId is null, nothing is fetched and the state stays Loading.
        _transaction.metadata?.referenceId?.let {
            loadTransactionDetails(it)
        }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // postValue is used so the update is safe off the main thread; Loading is posted again
            // so each reload shows progress.
            _details.postValue(ViewState.Loading)
            api
                .getHiLoCheckoutDetails(transactionId)
                .parseResultSuspended(
                    {
                        val uiModel = it.toUiModel(balancesDataSource)
                        // Cached before posting, so a later failed reload of the same id can fall
                        // back to this copy; a null entity skips caching.
                        uiModel.toEntity(transactionId)?.let { entity -> database.hiloCheckoutDAO().saveCheckout(entity) }
                        _details.postValue(ViewState.Loaded(uiModel))
                    },
                    {},
                    { error ->
                        // Fall back to the locally cached checkout when the request fails
                        database.hiloCheckoutDAO().getCheckoutById(transactionId)
                            ?.toUiModel()
                            ?.let {
                                _details.postValue(ViewState.Loaded(it))
                            } ?: _details.postValue(ViewState.Failed(error))
                    }
                )

        }
    }
}
