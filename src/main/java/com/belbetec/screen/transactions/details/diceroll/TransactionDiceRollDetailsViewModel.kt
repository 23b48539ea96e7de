/*
 * Loads a transaction's dice-roll details and exposes them as view state for a screen.
 * Construction starts a load keyed by the transaction metadata's reference id. A successful API
 * response is turned into an entity, saved to the player database and published as Loaded, with a
 * currency built by the balances source. If the request fails, the saved row is published instead,
 * and the state becomes Failed only when no row exists.
 */
package com.belbetec.screen.transactions.details.diceroll

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTransactionDetailsEntity
import com.belbetec.playerapp.base.api.model.diceroll.toEntity
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.screen.transactions.details.diceroll.TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Failed
import com.belbetec.screen.transactions.details.diceroll.TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Loaded
import com.belbetec.screen.transactions.details.diceroll.TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState.Loading

import kotlinx.coroutines.launch

class TransactionDiceRollDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    private val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    /**
     * The screen's states: Loading while a request runs, Loaded with the details and their
     * currency, and Failed with the error when nothing is cached.
     */
    sealed class DiceRollTransactionDetailsViewState {
        data object Loading : DiceRollTransactionDetailsViewState()
        data class Loaded(
            val details: DiceRollTransactionDetailsEntity,
            val currency: CurrencyViewCurrency,
        ) : DiceRollTransactionDetailsViewState()

        data class Failed(val error: Throwable) : DiceRollTransactionDetailsViewState()
    }

    /**
     * Starts as Loading, so observers see loading before the first request posts anything.
     */
    private val _details = MutableLiveData<DiceRollTransactionDetailsViewState>().apply {
        value = Loading
    }

    val details: LiveData<DiceRollTransactionDetailsViewState>
        get() = _details

    /**
     * Holds the constructor's transaction, and nothing here changes it.
     */
    val transaction: LiveData<Transaction> = MutableLiveData<Transaction>(_transaction)

    init {
        reloadTransaction()
    }

    /**
     * Does nothing when the metadata or its referenceId is null, so details keeps its current
     * state, which is Loading on the first call.
     */
    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let {
            loadTransactionDetails(it)
        }
    }


    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Resets to Loading on each reload, so a retry after Failed shows loading again.
            _details.postValue(Loading)
            val result = api.getDiceRollCheckoutDetails(transactionId)
            result.parseResultSuspended(
                {
                    // The reference id becomes the entity's key, the same key the failure branch
                    // uses to look up the cache.
                    val details = it.toEntity(transactionId)
                    // Saving before posting lets a later failed request find this copy.
                    database.diceRollTransactionsDetailsDAO().saveTransaction(details)
                    _details.postValue(
                        Loaded(
                            details,
                            balancesDataSource.makeCurrency(details.currency)
                        )
                    )
                },
                {},
                {
                    // On request failure, fall back to the locally cached details if present
                    val cachedResult =
                        database.diceRollTransactionsDetailsDAO().getTransactionById(transactionId)
                    // run returns the Unit from postValue, which is not null, so the Failed branch
                    // runs only when cachedResult is null.
                    cachedResult?.run {
                        _details.postValue(
                            Loaded(
                                cachedResult,
                                balancesDataSource.makeCurrency(cachedResult.currency)
                            )
                        )
                    } ?: _details.postValue(Failed(it))
                }

            )
        }
    }
}
