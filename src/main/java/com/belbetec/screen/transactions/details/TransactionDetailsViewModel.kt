/*
 * Backs a transaction details screen: it shows the given transaction together with the current
 * user id, and on request loads related transactions and checkout details off the main thread.
 * Each loader posts Loading, then Loaded or Failed, into a private MutableLiveData that callers
 * read through a public LiveData view. All coroutines run on Dispatchers.IO as children of one
 * parent Job, which onCleared cancels so pending work stops with the ViewModel. Checkout details
 * fetched from the API are saved to the local database, which is read back when the API returns an
 * error. Nothing loads by itself; the screen must call loadSimilarTransaction and loadCheckout.
 */
package com.belbetec.screen.transactions.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.toTransactionItem
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.app.GameResult
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TransactionDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    private val session: Session
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope, so a single cancel in onCleared stops all
     * of them.
     */
    private val parentJob: CompletableJob = Job()
    /**
     * Every launch runs on the IO dispatcher, which is why the loaders use postValue rather than
     * setting value directly.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    val transaction: LiveData<TransactionWithDetails>

    private val _similarTransactions = MutableLiveData<SimilarTransactionsViewState>()
    private val _checkout = MutableLiveData<CheckoutViewState>()

    val similarTransactions: LiveData<SimilarTransactionsViewState>
    val checkout: LiveData<CheckoutViewState>

    init {
        transaction = MutableLiveData<TransactionWithDetails>().apply {
            // Falls back to user id 0 when the session has no profile; the Loaded states below use
            // the same rule.
            value = TransactionWithDetails(_transaction, session.profile?.userId ?: 0)
        }

        // init runs on the constructing thread, so value is set directly and observers see Loading
        // before either loader is called.
        _similarTransactions.value = SimilarTransactionsViewState.Loading
        _checkout.value = CheckoutViewState.Loading

        // The public properties are the same objects as the private ones, exposed only through the
        // read-only LiveData type.
        similarTransactions = _similarTransactions
        checkout = _checkout
    }

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    fun loadSimilarTransaction() {
        launch {
            // Resets to Loading on every call, so a repeated load shows progress again before its
            // result arrives.
            _similarTransactions.postValue(SimilarTransactionsViewState.Loading)

            // Without a payment transaction id there is nothing to query, so the state fails at
            // once and no network call is made.
            if (_transaction.paymentTransactionId == null) {
                _similarTransactions.postValue(SimilarTransactionsViewState.Failed(RuntimeException("No transaction.")))
                return@launch
            }

            when (val response = api.getSimilarTransactions(_transaction.paymentTransactionId!!)) {
                is ApiResult.Success -> {
                    _similarTransactions.postValue(
                        SimilarTransactionsViewState.Loaded(
                            response.data.data.map {
                                it.toTransactionItem()
                            }.filter {
                                // Drops the transaction on screen from its own similar list,
                                // comparing ids after mapping; for example, if the API returns ids
                                // 5, 7 and 9 and this transaction is 7, the list holds 5 and 9.
                                it.id != _transaction.id
                            },
                            session.profile?.userId ?: 0
                        )
                    )
                }
                is ApiResult.Error ->
                    _similarTransactions.postValue(SimilarTransactionsViewState.Failed(response.error))
                else ->
                    _similarTransactions.postValue(SimilarTransactionsViewState.Failed(RuntimeException("Unhandled error.")))
            }

        }
    }

    fun loadCheckout() {
        launch {
            _checkout.postValue(CheckoutViewState.Loading)

            if (_transaction.paymentTransactionId == null) {
                _checkout.postValue(CheckoutViewState.Failed(RuntimeException("Unknown Transaction Id.")))
                return@launch
            }

            // The transaction type picks the endpoint: WIN queries by win transaction id and BET
            // by bet transaction id; any other type skips both and ends in the failure at the
            // bottom.
            when (_transaction.type) {
                Transaction.TransactionType.WIN -> {
                    when (val response = api.getCheckoutHistoryByWinTransactionId(_transaction.paymentTransactionId!!)) {
                        is ApiResult.Success -> {
                            // Stores the checkout locally before posting it, so a later API error
                            // can be answered from the database.
                            database.checkoutsDAO().saveBet(response.data.checkoutDetails)
                            _checkout.postValue(
                                CheckoutViewState.Loaded(
                                    response.data.checkoutDetails,
                                    response.data.toGameResults(),
                                    session.profile?.userId ?: 0
                                )
                            )
                            // Each handled branch returns, so only unhandled paths reach the
                            // generic failure at the end.
                            return@launch
                        }
                        is ApiResult.Error -> {
                            // Try to load checkout from database
                            var isSuccess = false
                            // On an API error, the checkout stored under this win id is posted
                            // with an empty draw history; if none is stored, the API error is
                            // posted instead.
                            database.checkoutsDAO().getTransactionByWinId(_transaction.paymentTransactionId!!).let {
                                if (it != null) {
                                    _checkout.postValue(CheckoutViewState.Loaded(it, emptyList(), session.profile?.userId ?: 0))
                                    isSuccess = true
                                }
                            }
                            if (isSuccess) {
                                return@launch
                            } else
                                _checkout.postValue(CheckoutViewState.Failed(response.error))
                            return@launch
                        }
                        // Complete posts nothing here and falls through to the generic failure
                        // below.
                        ApiResult.Complete -> {}
                    }
                }
                Transaction.TransactionType.BET -> {
                    when (val response = api.getCheckoutHistoryByBetTransactionId(_transaction.paymentTransactionId!!)) {
                        is ApiResult.Success -> {
                            // A bet response is the checkout itself, and its draw history is
                            // always empty, even on success.
                            database.checkoutsDAO().saveBet(response.data)
                            _checkout.postValue(
                                CheckoutViewState.Loaded(
                                    response.data,
                                    emptyList(),
                                    session.profile?.userId ?: 0
                                )
                            )
                            return@launch
                        }
                        is ApiResult.Error -> {
                            // Try to load checkout from database
                            var isSuccess = false
                            // Same fallback as the WIN branch, looking up the stored checkout by
                            // bet id.
                            database.checkoutsDAO().getTransactionByBetId(_transaction.paymentTransactionId!!).let {
                                if (it != null) {
                                    _checkout.postValue(CheckoutViewState.Loaded(it, emptyList(), session.profile?.userId ?: 0))
                                    isSuccess = true
                                }
                            }
                            if (isSuccess) {
                                return@launch
                            } else
                                _checkout.postValue(CheckoutViewState.Failed(response.error))
                            return@launch
                        }
                        else -> {}
                    }
                }
                else -> {}
            }

            // Reached only for types other than WIN and BET, or for API results that are neither
            // Success nor Error.
            _checkout.postValue(CheckoutViewState.Failed(RuntimeException("Unhandled error.")))
        }
    }


    /**
     * Loaded carries the filtered list together with the current user id.
     */
    sealed class SimilarTransactionsViewState {
        object Loading : SimilarTransactionsViewState()

        data class Loaded(
            val transactions: List<Transaction>,
            val myId: Long
        ) : SimilarTransactionsViewState()

        data class Failed(val error: Throwable) : SimilarTransactionsViewState()
    }

    sealed class CheckoutViewState {
        object Loading : CheckoutViewState()

        /**
         * drawHistory is filled only for a successful WIN response; the BET and database paths
         * pass an empty list.
         */
        data class Loaded(
            val checkout: CheckoutDetailsResponse,
            val drawHistory: List<GameResult>,
            val myId: Long
        ) : CheckoutViewState()

        data class Failed(val error: Throwable) : CheckoutViewState()
    }

    /**
     * Pairs the transaction with the user id read once in init; it is not updated if the session
     * profile changes later.
     */
    data class TransactionWithDetails(
        val transaction: Transaction,
        val myId: Long
    )
}
