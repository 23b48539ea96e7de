/*
 * Loads the crash game checkout for one transaction and exposes it as a view state. The request
 * starts on creation and again on each reloadTransaction call, using the transaction metadata
 * reference id. A successful response is saved to the local database before it is posted. A failed
 * request falls back to the saved checkout, or emits Failed if there is none. The transaction type
 * decides how a checkout becomes a Bet or Win state.
 */
package com.belbetec.screen.transactions.details.crash

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.MetadataTransactionType
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.woulib.WoulibCheckoutDetails
import com.belbetec.playerapp.base.api.model.woulib.toBets
import com.belbetec.playerapp.base.api.model.woulib.toEntity
import com.belbetec.playerapp.base.api.model.woulib.toUiModel
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import java.math.BigDecimal

class TransactionWoulibDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    /**
     * Starts as Loading; if the metadata or its referenceId is null no request is made and the
     * state never leaves Loading.
     */
    private val _details = MutableStateFlow<ViewState>(ViewState.Loading)

    val details: StateFlow<ViewState> get() = _details
    /**
     * Holds the constructor transaction unchanged; wrapping it in a StateFlow lets it be combined
     * with the details.
     */
    val transaction: StateFlow<Transaction> = MutableStateFlow(_transaction)

    /**
     * Both inputs are StateFlows with a current value, so this emits a pair at once and again on
     * each details change.
     */
    val fused: Flow<Fused> = combine(transaction, details) { t, s -> Fused(details = s, transaction = t) }

    /**
     * Placed after the flow properties so that the load started here finds _details already
     * initialised.
     */
    init {
        reloadTransaction()
    }

    private val crashGameType: CrashGameType
        get() = if (_transaction.metadata?.type == MetadataTransactionType.CRASH_CUP) CrashGameType.WoulibCup else CrashGameType.Woulib

    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let(::loadTransactionDetails)
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            _details.tryEmit(ViewState.Loading)
            api.getCrashGameCheckoutDetails(gameType = crashGameType, id = transactionId).parseResultSuspended(
                onSuccess = { response -> onCheckoutLoaded(response.toUiModel()) },
                onComplete = {},
                onError = { e ->
                    // Fall back to the locally saved checkout when the request fails
                    val cached = database.woulibCheckoutDAO().getCheckoutById(transactionId.toLong())
                    if (cached != null) {
                        // The cached checkout goes through the same type-based posting as fresh
                        // data.
                        postCheckoutDetails(cached.toUiModel())
                    } else {
                        _details.tryEmit(ViewState.Failed(e))
                    }
                }
            )
        }
    }

    private fun onCheckoutLoaded(betsToSave: WoulibCheckoutDetails) {
        val transactionItem = betsToSave.toEntity()
        val bets = betsToSave.toBets()
        // Saving before posting keeps the cache in step with what was shown, so a later failed
        // reload can still show it.
        database.woulibCheckoutDAO().saveCheckout(transactionItem, bets)
        postCheckoutDetails(betsToSave)
    }

    private fun postCheckoutDetails(checkout: WoulibCheckoutDetails) {
        // Transaction types other than BET and WIN emit nothing, leaving the previous state in
        // place.
        when (transaction.value.type) {
            Transaction.TransactionType.BET ->
                _details.tryEmit(ViewState.Bet(amount = checkout.amount, checkout = checkout))
            Transaction.TransactionType.WIN -> {
                // A null prize counts as zero, so bets with prizes null, 0 and 5 leave only the
                // bet with 5.
                val filtered = checkout.bets.filter { it.prize.orZero() > BigDecimal.ZERO }
                _details.tryEmit(ViewState.Win(amount = checkout.prize.orZero(), checkout = checkout.copy(bets = filtered)))
            }
            else -> Unit
        }
    }

    sealed class ViewState {
        data object Loading : ViewState()
        data class Win(val amount: BigDecimal, val checkout: WoulibCheckoutDetails) : ViewState()
        data class Bet(val amount: BigDecimal, val checkout: WoulibCheckoutDetails) : ViewState()
        data class Failed(val error: Throwable) : ViewState()
    }

    data class Fused(
        val details: ViewState,
        val transaction: Transaction
    )

}
