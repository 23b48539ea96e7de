/*
 * Loads the checkout details of a single mines social transaction and exposes them to the screen
 * as a view state. When the view model is created, it reads the transaction's metadata reference
 * id and starts a request. The state starts as Loading and is set to Loading again before each
 * request. The response is copied into MinesSocialCheckoutDetails and mapped to a Bet, Win or
 * Refund state according to the transaction type; a request failure becomes Failed.
 */
package com.belbetec.screen.transactions.details.mines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.session.Transaction
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.mines.MinesSocialCheckoutDetails
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.auth.balance.BalancesDataSource
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * balancesDataSource is used only to build the currency shown in the Win state.
 */
class TransactionMinesSocialDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    internal val balancesDataSource: BalancesDataSource,
    private val database: PlayerDataBase
) : BaseViewModel() {

    /**
     * Win is the only state that carries a currency; Bet and Refund carry just the amount and the
     * checkout.
     */
    sealed class MinesSocialTransactionDetailsViewState {
        data object Loading : MinesSocialTransactionDetailsViewState()

        data class Bet(
            val amount: BigDecimal,
            val checkout: MinesSocialCheckoutDetails
        ) : MinesSocialTransactionDetailsViewState()

        data class Win(
            val amount: BigDecimal,
            val checkout: MinesSocialCheckoutDetails,
            val currency: CurrencyViewCurrency
        ) : MinesSocialTransactionDetailsViewState()

        data class Refund(
            val amount: BigDecimal,
            val checkout: MinesSocialCheckoutDetails
        ) : MinesSocialTransactionDetailsViewState()

        data class Failed(
            val error: Throwable
        ) : MinesSocialTransactionDetailsViewState()
    }

    /**
     * The value is set directly at construction, so observers see Loading before the coroutine
     * posts anything.
     */
    internal val _details = MutableLiveData<MinesSocialTransactionDetailsViewState>().apply {
        this.value = MinesSocialTransactionDetailsViewState.Loading
    }
    val details: LiveData<MinesSocialTransactionDetailsViewState> = _details

    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    init {
        reloadTransaction()
    }

    /**
     * If metadata or referenceId is null, no request is made and details keeps its current state,
     * which is Loading after construction.
     */
    fun reloadTransaction() {
        _transaction.metadata?.referenceId?.let { checkoutId ->
            loadTransactionDetails(checkoutId)
        }
    }

    private fun loadTransactionDetails(transactionUid: String) {
        launch {
            _details.postValue(MinesSocialTransactionDetailsViewState.Loading)

            api.getMinesSocialCheckoutDetails(transactionUid).parseResultSuspended({
                val details = MinesSocialCheckoutDetails(
                    it.id,
                    it.amount,
                    it.prize,
                    it.refundAmount,
                    it.created,
                    it.currency,
                    it.bets.map {
                        MinesSocialCheckoutDetails.Bet(it.multiplier, it.autoCashOut, it.amount, it.prize)
                    }
                )

                // The type is read from the transaction LiveData, which always holds the
                // constructor's transaction; any other type posts nothing, so details stays
                // Loading.
                when (transaction.value?.type) {
                    // The Win amount is the prize, with a null prize shown as zero.
                    Transaction.TransactionType.WIN -> _details.postValue(
                        MinesSocialTransactionDetailsViewState.Win(
                            details.prize.orZero(),
                            details,
                            balancesDataSource.makeCurrency(details.currency)
                        )
                    )

                    Transaction.TransactionType.BET -> _details.postValue(MinesSocialTransactionDetailsViewState.Bet(details.amount, details))
                    // The Refund amount uses refundAmount, with prize (zero if null) as the orElse
                    // fallback; for example, refundAmount null and prize 5 gives 5.
                    Transaction.TransactionType.REFUND -> _details.postValue(
                        MinesSocialTransactionDetailsViewState.Refund(
                            details.refundAmount.orElse(details.prize.orZero()),
                            details
                        )
                    )

                    else -> {}
                }
            }, {

            }, {
                // The error from the failed request is passed on unchanged for the screen to show.
                _details.postValue(MinesSocialTransactionDetailsViewState.Failed(it))
            })
        }
    }
}
