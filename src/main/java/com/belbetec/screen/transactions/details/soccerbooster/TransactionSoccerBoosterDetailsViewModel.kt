/*
 * Loads the details of a soccer booster transaction and exposes them as a view state chosen by the
 * transaction's type. On creation, and on each reloadTransaction call, the transaction's metadata
 * reference id is used to request checkout details from the API. A successful response is saved to
 * the local database and then posted. A failed request falls back to a checkout saved earlier, or
 * posts Failed if there is none.
 */
package com.belbetec.screen.transactions.details.soccerbooster

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.Transaction.TransactionType
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

import java.math.BigDecimal

import kotlinx.coroutines.launch

class TransactionSoccerBoosterDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    internal val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource,
    val marketConfigurationManager: SoccerMarketConfigurationManager
) : BaseViewModel() {

    /**
     * Wraps the constructor transaction once; postCheckoutDetails reads its type from this value.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    /**
     * Starts as Loading so observers see a loading state before the first request finishes.
     */
    private val _details = MutableLiveData<ViewState>(ViewState.Loading)
    val details: LiveData<ViewState> = _details

    init {
        reloadTransaction()
    }

    fun reloadTransaction() {
        // If metadata or its referenceId is null, no request is made and details stays Loading.
        _transaction.metadata?.referenceId?.let(::loadTransactionDetails)
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Each reload resets to Loading, so an earlier result or failure is replaced while the
            // new request runs.
            _details.postValue(ViewState.Loading)
            // A successful call with a null body posts nothing, so details stays Loading.
            api.getSoccerBoosterCheckoutDetails(transactionId).parseResultSuspended(
                onSuccess = { it?.let { onCheckoutLoaded(it) } },
                onComplete = {},
                onError = { error ->
                    // Failed to load from the server, try to load from DB
                    val dbCheckout = database.soccerBoosterCheckoutDAO()
                        .getCheckoutById(transactionId)
                    if (dbCheckout != null) {
                        postCheckoutDetails(dbCheckout.toUiModel())
                    } else {
                        // Failed carries the API error, since the database had no checkout for
                        // this id.
                        _details.postValue(ViewState.Failed(error))
                    }
                }
            )
        }
    }

    /**
     * Converts the response to the UI model, then to the checkout-and-bets form the DAO stores, so
     * the saved copy can serve the fallback path later.
     */
    private fun onCheckoutLoaded(details: SoccerBoosterCheckoutDetailsResponse) {
        val checkoutDetails = details.toUiModel()
        val checkoutWithBets = checkoutDetails.toUiModel()
        database.soccerBoosterCheckoutDAO().saveCheckout(checkoutWithBets.checkout, checkoutWithBets.bets)

        postCheckoutDetails(checkoutDetails)
    }

    private fun postCheckoutDetails(checkout: SoccerBoosterCheckoutDetails) {
        // The type picks the state and its amount: BET uses the checkout amount, REFUND the amount
        // through orZero, WIN the prize through orZero. Any other type, or a null value, posts
        // nothing and leaves the current state.
        when (transaction.value?.type) {
            TransactionType.BET -> {
                _details.postValue(ViewState.Bet(checkout.amount, checkout, checkout.bets))
            }
            TransactionType.REFUND -> {
                _details.postValue(ViewState.Refund(checkout.amount.orZero(), checkout, checkout.bets))
            }
            TransactionType.WIN -> {
                _details.postValue(ViewState.Win(checkout.prize.orZero(), checkout, checkout.bets))
            }
            else -> {}
        }
    }

    /**
     * Each result state carries the amount to show, the checkout and its bets list.
     */
    sealed class ViewState {

        object Loading: ViewState()

        data class Failed(
            val error: Throwable
        ): ViewState()

        data class Bet(
            val amount: BigDecimal,
            val checkout: SoccerBoosterCheckoutDetails,
            val bets: List<SoccerBoosterCheckoutDetails.Bet>
        ): ViewState()

        data class Refund(
            val amount: BigDecimal,
            val checkout: SoccerBoosterCheckoutDetails,
            val bets: List<SoccerBoosterCheckoutDetails.Bet>
        ): ViewState()

        data class Win(
            val amount: BigDecimal,
            val checkout: SoccerBoosterCheckoutDetails,
            val bets: List<SoccerBoosterCheckoutDetails.Bet>
        ): ViewState()

        data class CashOut(
            val amount: BigDecimal,
            val checkout: SoccerBoosterCheckoutDetails,
            val bets: List<SoccerBoosterCheckoutDetails.Bet>
        ): ViewState()
    }
}
