/*
 * Loads the checkout behind a TirajMix transaction and exposes it as a view state for a details
 * screen. Construction starts a load keyed by the transaction's metadata reference id. A
 * successful API response is converted to a UI model, saved locally with its bets, and posted. An
 * API failure falls back to the cached checkout or posts Failed. The transaction's type then picks
 * either Bet with the full checkout or Win with only prize-bearing bets.
 */
package com.belbetec.screen.transactions.details.tirajmix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.tirajmix.model.TirajMixCheckoutDetails
import com.belbetec.game.tirajmix.model.toBetEntity
import com.belbetec.game.tirajmix.model.toEntity
import com.belbetec.game.tirajmix.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

import java.math.BigDecimal

import kotlinx.coroutines.launch

class TransactionTirajMixDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {


    sealed class ViewState {
        data object Loading : ViewState()
        data class Bet(val amount: BigDecimal, val checkout: TirajMixCheckoutDetails) : ViewState()
        data class Win(val amount: BigDecimal, val checkout: TirajMixCheckoutDetails) : ViewState()
        data class Failed(val error: Throwable) : ViewState()
    }

    /**
     * Starts as Loading so observers have a state before the first result is posted.
     */
    private val _details: MutableLiveData<ViewState> = MutableLiveData<ViewState>().apply { value = ViewState.Loading }
    val details: LiveData<ViewState> = _details

    /**
     * postCheckoutDetails reads this value's type to choose the state.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)



    init {
        reloadTransaction()
    }

    /**
     * When metadata or referenceId is null, nothing loads and details keep their current state.
     */
    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let { loadTransactionDetails(it) }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // postValue is used for every update here, so posting works from any thread.
            _details.postValue(ViewState.Loading)

            // On API failure, fall back to the locally cached checkout before reporting the error
            api.getTirajMixCheckout(transactionId)
                .parseResultSuspended(
                    { onCheckoutLoaded(it) },
                    {},
                    {
                        // If the cache has no row for this id, the API error itself is reported.
                        database.tirajMixCheckoutDAO().getCheckoutById(transactionId)?.let {
                            postCheckoutDetails(it.toUiModel())
                        } ?: _details.postValue(ViewState.Failed(it))
                    }
                )

        }
    }

    private fun onCheckoutLoaded(checkoutDetails: TirajMixCheckoutDetailsResponse) {
        val uiModelCheckout = checkoutDetails.toUiModel()
        val checkout = uiModelCheckout.toEntity()
        val bets = uiModelCheckout.toBetEntity()
        // Saved before posting, so a later failed reload can recover it through the cache
        // fallback.
        database.tirajMixCheckoutDAO().saveCheckout(checkout, bets)
        postCheckoutDetails(uiModelCheckout)
    }

    private fun postCheckoutDetails(checkout: TirajMixCheckoutDetails) {
        // Types other than BET and WIN post nothing, so the state stays Loading.
        when (transaction.value?.type) {
            Transaction.TransactionType.BET -> {
                _details.postValue(ViewState.Bet(checkout.amount, checkout))
            }
            Transaction.TransactionType.WIN -> {
                // orZero treats a null prize as zero, so bets with prizes null, 0 and 5 keep only
                // the 5 one.
                val winBets = checkout.bets.filter { it.prize.orZero() > BigDecimal.ZERO }
                _details.postValue(ViewState.Win(checkout.prize.orZero(), checkout.copy(bets = winBets)))
            }
            else -> {
                // Do nothing
            }
        }
    }

}
