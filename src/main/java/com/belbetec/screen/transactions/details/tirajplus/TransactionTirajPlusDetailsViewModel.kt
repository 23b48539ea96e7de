/*
 * Loads the checkout behind one transaction and publishes it as a stream of view states. Creation
 * sets Loading and, when the transaction metadata has a reference id, requests the checkout from
 * the API. A loaded response is mapped to a UI model, saved to the local database and then
 * published. A request failure falls back to the cached checkout, or publishes Failed when none is
 * cached. Publishing chooses Bet or Win from the transaction type.
 */
package com.belbetec.screen.transactions.details.tirajplus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.marriageplus.model.MarriagePlusCheckoutDetails
import com.belbetec.game.marriageplus.model.toBetEntity
import com.belbetec.game.marriageplus.model.toEntity
import com.belbetec.game.marriageplus.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.launch
import java.math.BigDecimal

class TransactionTirajPlusDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    internal val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    internal val _details = MutableLiveData<ViewState>()
    val details: LiveData<ViewState> = _details

    /**
     * Fixed at construction; postCheckoutDetails reads its type to choose the view state.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    sealed class ViewState {
        object Loading : ViewState()
        data class Failed(val error: Throwable) : ViewState()
        data class Bet(
            val amount: BigDecimal,
            val checkout: MarriagePlusCheckoutDetails
        ) : ViewState()

        data class Win(
            val amount: BigDecimal,
            val checkout: MarriagePlusCheckoutDetails
        ) : ViewState()
    }

    init {
        _details.value = ViewState.Loading

        reloadTransaction()
    }

    /**
     * Without a reference id nothing is requested, so the state stays at Loading.
     */
    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let {
            loadTransactionDetails(it)
        }
    }

    private fun loadTransactionDetails(transactionId: String) = launch {
        // Posting Loading again lets a repeated reload show progress before the new result
        // arrives.
        _details.postValue(ViewState.Loading)

        api.getTirajPlusCheckout(transactionId)
            .parseResultSuspended(
                ::onCheckoutLoaded,
                {},
                {
                    // Fall back to the locally cached checkout when the request fails
                    val checkout =
                        database.tirajPlusCheckoutDAO().getCheckoutById(transactionId)?.toUiModel()
                    if (checkout != null) {
                        postCheckoutDetails(checkout)
                    } else {
                        _details.postValue(ViewState.Failed(it))
                    }
                })
    }


    internal fun onCheckoutLoaded(apiCheckout: MarriagePlusCheckoutDetailsResponse) {
        val uiModel = apiCheckout.toUiModel()
        // Saving before publishing is what gives the failure path a cached checkout for this id on
        // later reloads.
        database.tirajPlusCheckoutDAO().saveCheckout(
            uiModel.toEntity(), uiModel.toBetEntity()
        )
        postCheckoutDetails(uiModel)
    }


    internal fun postCheckoutDetails(checkout: MarriagePlusCheckoutDetails) {
        // A null type or any type other than BET or WIN posts nothing, so the previous state,
        // usually Loading, remains.
        when (transaction.value?.type) {
            Transaction.TransactionType.BET -> {
                _details.postValue(
                    ViewState.Bet(
                        amount = checkout.amount, checkout = checkout
                    )
                )
            }

            Transaction.TransactionType.WIN -> {
                // Null prizes count as zero, so bets with prizes 0, null and 5 keep only the 5
                // bet; the amount is still the checkout's overall prize, not a sum of kept bets.
                val winBets = checkout.bets.filter { it.prize.orZero() > BigDecimal.ZERO }
                _details.postValue(
                    ViewState.Win(
                        amount = checkout.prize.orZero(), checkout = checkout.copy(bets = winBets)
                    )
                )
            }

            else -> {

            }
        }
    }
}
