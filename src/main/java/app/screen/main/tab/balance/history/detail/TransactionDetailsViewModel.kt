/*
 * Holds one transaction and fills two LiveData view states about it: similar transactions and
 * checkout details. Both loaders launch coroutines on Dispatchers.IO under a parent Job that
 * onCleared cancels, so they publish with postValue. The init block sets both states to Loading,
 * so observers see Loading before the UI calls loadSimilarTransaction or loadCheckout.
 * loadCheckout picks the endpoint by transaction type, saves a successful result in the local
 * database, and falls back to that saved copy when the request returns an error.
 */
package app.screen.main.tab.balance.history.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.app.GameResult
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.base.api.model.paper.toTransactionItem
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.base.util.orZero
import com.belbetec.auth.session.Session
import kotlin.coroutines.CoroutineContext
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
     * Every launch in this class runs under this Job, so cancelling it in onCleared stops any
     * request still in flight once the ViewModel is discarded.
     */
    private val parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Assigned once in init and never changed; it always holds the constructor's transaction.
     */
    val transaction: LiveData<TransactionWithDetails>

    private val _similarTransactions = MutableLiveData<SimilarTransactionsViewState>()
    val similarTransactions: LiveData<SimilarTransactionsViewState> = _similarTransactions

    private val _checkout = MutableLiveData<CheckoutViewState>()
    val checkout: LiveData<CheckoutViewState> = _checkout

    override fun onCleared() {
        parentJob.cancel()
        super.onCleared()
    }

    /**
     * Pairs the transaction with the user id read from the session when the ViewModel is built, or
     * 0 when the session has no profile.
     */
    data class TransactionWithDetails(
        val transaction: Transaction,
        val myId: Long
    )

    /**
     * Property initializers and init blocks run in source order, so this block must stay below the
     * declarations of _similarTransactions and _checkout, which would otherwise still be null
     * here. It runs on the constructing thread, so it sets value directly instead of using
     * postValue.
     */
    init {
        transaction =
            MutableLiveData<TransactionWithDetails>().apply {
                value = TransactionWithDetails(_transaction, session.profile?.userId ?: 0)
            }

        _similarTransactions.value = SimilarTransactionsViewState.Loading
        _checkout.value = CheckoutViewState.Loading
    }

    sealed class SimilarTransactionsViewState {
        object Loading : SimilarTransactionsViewState()
        data class Loaded(val transactions: List<Transaction>, val myId: Long) :
            SimilarTransactionsViewState()

        data class Failed(val error: Throwable) : SimilarTransactionsViewState()
    }

    /**
     * Each call starts a new coroutine and posts Loading first, so calling it again acts as a
     * retry that resets the state.
     */
    fun loadSimilarTransaction() {
        launch {
            _similarTransactions.postValue(SimilarTransactionsViewState.Loading)
            // A transaction with no payment id fails at once and never reaches the network.
            if (_transaction.paymentTransactionId == null) {
                _similarTransactions.postValue(SimilarTransactionsViewState.Failed(RuntimeException("No transaction.")))
                return@launch
            }
            when (val response = api.getSimilarTransactions(_transaction.paymentTransactionId.orZero())) {
                is ApiResult.Success -> {
                    // Converts each returned item and drops the one whose id matches the current
                    // transaction. For example, ids 5, 7 and 9 with a current id of 7 give 5 and
                    // 9. The user id is read from the session again at this point rather than
                    // taken from the transaction LiveData.
                    _similarTransactions.postValue(
                        SimilarTransactionsViewState.Loaded(
                            response.data.data.map { it.toTransactionItem() }.filter { it.id != _transaction.id },
                            session.profile?.userId ?: 0
                        )
                    )
                    return@launch
                }
                is ApiResult.Error -> {
                    _similarTransactions.postValue(SimilarTransactionsViewState.Failed(response.error))
                    return@launch
                }
                else -> {
                    _similarTransactions.postValue(SimilarTransactionsViewState.Failed(RuntimeException("Unhandled error.")))
                    return@launch
                }
            }
        }
    }

    sealed class CheckoutViewState {
        object Loading : CheckoutViewState()
        data class Loaded(
            val checkout: CheckoutDetailsResponse,
            val drawHistory: List<GameResult>,
            val myId: Long
        ) :
            CheckoutViewState()

        data class Failed(val error: Throwable) : CheckoutViewState()
    }

    /**
     * Each call posts Loading first, so a retry resets the UI before the new result arrives.
     */
    fun loadCheckout() {
        launch {
            _checkout.postValue(CheckoutViewState.Loading)
            if (_transaction.paymentTransactionId == null) {
                _checkout.postValue(CheckoutViewState.Failed(RuntimeException("Unknown Transaction Id.")))
                return@launch
            }
            // Only WIN and BET transactions have a checkout endpoint, and each uses its own cache
            // lookup.
            when (_transaction.type) {
                Transaction.Type.WIN -> {
                    // A WIN response wraps the checkout details and also supplies draw results
                    // through toGameResults.
                    when (val response = api.getCheckoutHistoryByWinTransactionId(_transaction.paymentTransactionId.orZero())) {
                        is ApiResult.Success -> {
                            // Only the checkout details are saved, so a later fallback from the
                            // cache has no draw history.
                            database.checkoutsDAO().saveBet(arrayOf(response.data.checkoutDetails))
                            _checkout.postValue(
                                CheckoutViewState.Loaded(
                                    response.data.checkoutDetails,
                                    response.data.toGameResults(),
                                    session.profile?.userId ?: 0
                                )
                            )
                            return@launch
                        }
                        is ApiResult.Error -> {
                            // Fall back to the locally cached checkout when the request fails
                            database.checkoutsDAO().getTransactionByWinId(_transaction.paymentTransactionId.orZero())
                                ?.let {
                                    // The cached copy is posted as Loaded with an empty draw
                                    // history, so the UI cannot tell it apart from a fresh
                                    // BET-style result.
                                    _checkout.postValue(
                                        CheckoutViewState.Loaded(
                                            it,
                                            emptyList(),
                                            session.profile?.userId ?: 0
                                        )
                                    )
                                    // Returning from the whole coroutine here skips the Failed
                                    // post below. Without it, both Loaded and Failed would be
                                    // posted.
                                    return@launch
                                }
                            // Reached only when the cache has no entry for this win id.
                            _checkout.postValue(CheckoutViewState.Failed(response.error))
                            return@launch
                        }
                        else -> {
                            _checkout.postValue(CheckoutViewState.Failed(RuntimeException("Unhandled error.")))
                            return@launch
                        }
                    }
                }
                Transaction.Type.BET -> {
                    when (val response = api.getCheckoutHistoryByBetTransactionId(_transaction.paymentTransactionId.orZero())) {
                        is ApiResult.Success -> {
                            // A BET response is the checkout details itself, so it is saved as is
                            // and the draw history stays empty.
                            database.checkoutsDAO().saveBet(arrayOf(response.data))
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
                            // Fall back to the locally cached checkout when the request fails
                            database.checkoutsDAO().getTransactionByBetId(_transaction.paymentTransactionId.orZero())
                                ?.let {
                                    // Posts the cached bet checkout so an error can still show the
                                    // last details that were fetched.
                                    _checkout.postValue(
                                        CheckoutViewState.Loaded(
                                            it,
                                            emptyList(),
                                            session.profile?.userId ?: 0
                                        )
                                    )
                                    return@launch
                                }
                            _checkout.postValue(CheckoutViewState.Failed(response.error))
                            return@launch
                        }
                        else -> {
                            _checkout.postValue(CheckoutViewState.Failed(RuntimeException("Unhandled error.")))
                            return@launch
                        }
                    }
                }
                else -> {
                    // Transaction types other than WIN and BET fail without making any request.
                    _checkout.postValue(CheckoutViewState.Failed(RuntimeException("Unhandled error.")))
                    return@launch
                }
            }
        }
    }
}
