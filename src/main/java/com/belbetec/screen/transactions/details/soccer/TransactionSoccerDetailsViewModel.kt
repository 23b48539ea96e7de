/*
 * Loads and shows the details of the soccer checkout linked to one transaction. Creation and each
 * reload use the transaction's metadata referenceId to fetch the checkout from the API. A
 * successful response is saved to the local database and then posted. A failed request falls back
 * to the cached checkout, or posts Failed when none is cached. postCheckoutDetails picks the
 * amount and bets to show from the transaction type, and cashOut reloads everything after a
 * successful cash-out.
 */
package com.belbetec.screen.transactions.details.soccer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.Transaction.TransactionType
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloCheckoutDetailsResponse
import kotlinx.coroutines.launch
import java.math.BigDecimal

class TransactionSoccerDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    /**
     * Starts as Loading, so observers see a loading state first. If there is no referenceId,
     * nothing else is ever posted.
     */
    private val _details: MutableLiveData<ViewState> = MutableLiveData<ViewState>()
        .apply { value = ViewState.Loading }

    val details: LiveData<ViewState> = _details
    /**
     * Wraps the constructor transaction and is never updated, so postCheckoutDetails always reads
     * this fixed type.
     */
    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        reloadTransaction()
    }

    fun reloadTransaction() {
        // When metadata or referenceId is null, no load happens.
        _transaction.metadata?.referenceId?.let(this::loadTransactionDetails)
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Resets to Loading so that a reload after a cash-out shows progress again.
            _details.postValue(ViewState.Loading)

            val result = api.getSoccerSoloCheckoutDetails(transactionId)

            result.parseResultSuspended(
                onSuccess = this@TransactionSoccerDetailsViewModel::onCheckoutLoaded,
                onComplete = {},
                onError = {
                    // Fall back to the locally cached checkout when the request fails
                    database.soccerCheckoutDAO().getCheckoutById(transactionId)?.let {
                        // The cached checkout goes through the same type-based selection as a
                        // fresh response.
                        postCheckoutDetails(it.toUiModel())
                    } ?: run {
                        _details.postValue(ViewState.Failed(it))
                    }
                }
            )
        }
    }

    private fun onCheckoutLoaded(response: SoccerSoloCheckoutDetailsResponse) {
        val checkoutDetails = response.toUiModel()

        // The UI model is mapped again into the checkout and bets that the DAO stores.
        checkoutDetails.toUiModel().let {
            database
                .soccerCheckoutDAO()
                .saveCheckout(it.checkout, it.bets)
        }
        postCheckoutDetails(checkoutDetails)
    }

    private fun postCheckoutDetails(checkout: SoccerSoloCheckoutDetails) {
        // Types outside the four handled ones post nothing, so the state stays Loading.
        when (transaction.value?.type) {
            TransactionType.BET ->
                _details.postValue(ViewState.Bet(checkout.amount, checkout, checkout.bets))
            // Keeps only bets whose cashOutTransactionUuid matches this transaction's requestUuid.
            // For bets A and B with requestUuid B, the list is [B] and the amount is B's
            // cashedOutAmount. With no match, the amount comes from orZero on null.
            TransactionType.CASH_OUT ->
                checkout.bets.filter { it.cashOutTransactionUuid == _transaction.requestUuid }
                    .let {
                        _details.postValue(ViewState.CashOut(it.firstOrNull()?.cashedOutAmount.orZero(), checkout, it))
                    }
            TransactionType.REFUND ->
                checkout.bets.filter { it.refundTransactionUuid == _transaction.requestUuid }
                    .let {
                        _details.postValue(ViewState.Refund(it.firstOrNull()?.amount.orZero(), checkout, it))
                    }
            // Shows the bets with a positive prize, but the amount is the checkout's total prize,
            // not a sum of those bets.
            TransactionType.WIN ->
                checkout.bets.filter { it.prize.orZero() > BigDecimal.ZERO }
                    .let {
                        _details.postValue(ViewState.Win(checkout.prize, checkout, it))
                    }
            else -> { }
        }
    }

    fun cashOut(betId: Long) {
        // The referenceId is parsed as a Long and used as the position argument. A non-numeric id
        // makes toLong throw.
        _transaction.metadata?.referenceId?.toLong()?.let { position ->
            _details.value = ViewState.Loading
            launch {
                api.cashOutSoccerBet(position, betId).parseResultSuspended(
                    onSuccess = { reloadTransaction() },
                    onComplete = { },
                    onError = {
                        _details.postValue(ViewState.Failed(it))
                    }
                )
            }
        }
    }

    /**
     * Every state except Loading and Failed carries the amount to show, the full checkout and the
     * bets relevant to the transaction type.
     */
    sealed class ViewState {

        data object Loading: ViewState()

        data class Failed(val error: Throwable): ViewState()

        data class Bet(
            val amount: BigDecimal,
            val checkout: SoccerSoloCheckoutDetails,
            val bets: List<SoccerSoloCheckoutDetails.Bet>
        ) : ViewState()

        data class Win(
            val amount: BigDecimal,
            val checkout: SoccerSoloCheckoutDetails,
            val bets: List<SoccerSoloCheckoutDetails.Bet>
        ) : ViewState()

        data class CashOut(
            val amount: BigDecimal,
            val checkout: SoccerSoloCheckoutDetails,
            val bets: List<SoccerSoloCheckoutDetails.Bet>
        ) : ViewState()

        data class Refund(
            val amount: BigDecimal,
            val checkout: SoccerSoloCheckoutDetails,
            val bets: List<SoccerSoloCheckoutDetails.Bet>
        ) : ViewState()
    }
}
