/*
 * Loads the soccer combo checkout behind one transaction and exposes it as a view state that
 * matches the transaction's type. Loading starts in init from the transaction's reference id: a
 * fresh response is cached in the database before it is shown, and a failed request falls back to
 * that cache. Both paths go through postCheckoutDetails, which picks the state and its amount.
 * cashOut sends a cash-out request for the same reference id and, on success, reloads the details.
 */
package com.belbetec.screen.transactions.details.soccercombo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.launch
import java.math.BigDecimal

class TransactionSoccerComboDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    /**
     * The four result states carry the same checkout and bets and differ only in which checkout
     * amount fills amount.
     */
    sealed class ViewState {

        data class Bet(
            val amount: BigDecimal,
            val checkout: SoccerComboCheckoutDetails,
            val bets: List<SoccerComboCheckoutDetails.Bet>
        ) : ViewState()

        data class CashOut(
            val amount: BigDecimal,
            val checkout: SoccerComboCheckoutDetails,
            val bets: List<SoccerComboCheckoutDetails.Bet>
        ) : ViewState()

        data class Refund(
            val amount: BigDecimal,
            val checkout: SoccerComboCheckoutDetails,
            val bets: List<SoccerComboCheckoutDetails.Bet>
        ) : ViewState()

        data class Win(
            val amount: BigDecimal,
            val checkout: SoccerComboCheckoutDetails,
            val bets: List<SoccerComboCheckoutDetails.Bet>
        ) : ViewState()

        data class Failed(val error: Throwable) : ViewState()

        data object Loading : ViewState()
    }

    /**
     * Starting at Loading means observers see a loading state before the first request answers.
     */
    private val _details: MutableLiveData<ViewState> = MutableLiveData<ViewState>().also {
        it.value = ViewState.Loading
    }

    val details: LiveData<ViewState> = _details

    /**
     * Wraps the constructor value once. postCheckoutDetails reads its type to choose the state.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        // If the transaction has no metadata or reference id, nothing is requested and details
        // stays at Loading.
        reloadTransaction()
    }

    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let { referenceId ->
            loadTransactionDetails(referenceId)
        }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // postValue is used because this runs inside a coroutine.
            _details.postValue(ViewState.Loading)

            api.getSoccerComboCheckoutDetails(transactionId).parseResultSuspended(
                onSuccess = ::onCheckoutLoaded,
                onComplete = { },
                onError = { error ->
                    // Fall back to the locally cached checkout when the request fails
                    val checkout =
                        database.soccerComboCheckoutDAO().getCheckoutById(transactionId)
                    if (checkout != null) {
                        // The cached row goes through the same type switch as fresh data, so the
                        // screen looks the same whether or not the request succeeded.
                        postCheckoutDetails(checkout.toUiModel())
                    } else {
                        // The error is shown only when there is no cached checkout for this id.
                        _details.postValue(ViewState.Failed(error))
                    }
                }
            )
        }
    }

    fun cashOut() {
        // The reference id is parsed to a Long here, while loading passes it on as a String. value
        // is set directly, so this must be called on the main thread.
        _transaction.metadata?.referenceId?.toLong()?.let { checkoutId ->
            _details.value = ViewState.Loading
            launch {
                api.cashOutSoccerComboBet(checkoutId).parseResultSuspended(
                    onSuccess = {
                        reloadTransaction()
                    },
                    onComplete = { },
                    onError = { error ->
                        _details.postValue(ViewState.Failed(error))
                    }
                )
            }
        }
    }

    private fun onCheckoutLoaded(response: SoccerComboCheckoutDetailsResponse) {
        val checkout = response.toUiModel()
        // Splits the model into checkout and bets parts that the DAO stores, which the error
        // fallback later reads back by the same id.
        val data = checkout.toUiModel()
        database.soccerComboCheckoutDAO().saveCheckout(data.checkout, data.bets)
        postCheckoutDetails(checkout)
    }

    private fun postCheckoutDetails(checkout: SoccerComboCheckoutDetails) {
        // The amount depends on the type: BET uses amount as it is, REFUND uses amount or zero,
        // CASH_OUT uses cashedOutAmount and WIN uses prize. For example, a WIN with a null prize
        // shows zero. Any other type, or a null type, posts nothing, so the state stays at
        // Loading.
        when (transaction.value?.type) {
            Transaction.TransactionType.BET -> _details.postValue(
                ViewState.Bet(
                    checkout.amount,
                    checkout,
                    checkout.bets
                )
            )
            Transaction.TransactionType.REFUND -> _details.postValue(
                ViewState.Refund(
                    checkout.amount.orZero(),
                    checkout,
                    checkout.bets
                )
            )
            Transaction.TransactionType.CASH_OUT -> _details.postValue(
                ViewState.CashOut(
                    checkout.cashedOutAmount.orZero(),
                    checkout,
                    checkout.bets
                )
            )
            Transaction.TransactionType.WIN -> _details.postValue(
                ViewState.Win(
                    checkout.prize.orZero(),
                    checkout,
                    checkout.bets
                )
            )
            else -> {}
        }
    }

}
