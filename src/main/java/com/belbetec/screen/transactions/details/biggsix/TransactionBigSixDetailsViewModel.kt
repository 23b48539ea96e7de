/*
 * Loads the details of one Big Six bet transaction and exposes them to the UI as a loading, failed
 * or loaded state. Creating the view model starts a load keyed by the transaction's metadata
 * reference id. A successful API response is saved to the local database before it is converted
 * and posted. A failed call falls back to the saved copy when one exists. The conversion turns
 * each response table into a numbered turn holding its per-symbol bets, stake total, winnings and
 * payout multipliers.
 */
package com.belbetec.screen.transactions.details.biggsix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.isZero
import com.belbetec.base.util.orElse
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouNumberBet
import com.belbetec.game.grandou.model.GrandouTurnDetails
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetDetailsResponse
import com.belbetec.playerapp.base.api.model.bigsix.toEntity
import com.belbetec.playerapp.base.api.model.bigsix.toResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

class TransactionBigSixDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    private val balancesDataSource: BalancesDataSource,
) :
    BaseViewModel() {

    val transaction: LiveData<Transaction> = MutableLiveData(_transaction)

    /**
     * Starts in Loading so observers have a state to show before the first request finishes.
     */
    private val _details = MutableLiveData<BigSixTransactionDetailsViewState>().apply { value = BigSixTransactionDetailsViewState.Loading }
    val details: LiveData<BigSixTransactionDetailsViewState> = _details

    sealed class BigSixTransactionDetailsViewState {
        data object Loading : BigSixTransactionDetailsViewState()
        data class Failed(val error: Throwable) : BigSixTransactionDetailsViewState()
        data class Loaded(val details: GrandouBetItem.MyBet) : BigSixTransactionDetailsViewState()
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            _details.postValue(BigSixTransactionDetailsViewState.Loading)
            val result = api.getGrandouBetTransactionDetails(transactionId)
            result.parseResultSuspended({
                // Saving comes before posting, so a later failed call for the same id can read
                // this response back from the database.
                database.bigSixTransactionDetailsDAO().saveTransaction(it.toEntity())
                _details.postValue(BigSixTransactionDetailsViewState.Loaded(it.toMyBet()))
            },{},{
                // On failure fall back to the cached details, if any
                val d = database.bigSixTransactionDetailsDAO().getTransactionsById(transactionId)
                // Failed is posted only when there is also no saved copy; otherwise the stored
                // details are shown in place of the error.
                if (d != null) {
                    _details.postValue(BigSixTransactionDetailsViewState.Loaded(d.toResponse().toMyBet()) )
                }else{
                    _details.postValue(BigSixTransactionDetailsViewState.Failed(it))
                }
            })
        }
    }

    /**
     * The load starts as soon as the view model is constructed, with no call needed from the
     * screen.
     */
    init {
        reloadTransaction()
    }

    fun reloadTransaction() {
        // When the transaction has no reference id, nothing is requested and details stays in
        // Loading.
        _transaction.metadata?.referenceId?.let {
            loadTransactionDetails(it)
        }
    }

    /**
     * Tables whose winning symbol GrandouNumber.fromValue does not recognise are dropped, but
     * turns keep their original position and the table count. For example, with 3 tables and the
     * second one unrecognised, the result holds turns 1 of 3 and 3 of 3.
     */
    fun BigSixBetDetailsResponse.toMyBet(): GrandouBetItem.MyBet {
        val turnDetails = tables
            .mapIndexedNotNull { index, it ->
                val winningSymbol = GrandouNumber.fromValue(it.winningSymbol)
                    ?: return@mapIndexedNotNull null
                var totalAmount = BigDecimal.valueOf(0)
                it.bets.forEach { totalAmount = totalAmount.plus(it.amount) }
                var totalWinning = BigDecimal.valueOf(0)
                it.bets.forEach { bet -> bet.prize?.let { prize -> totalWinning = totalWinning.plus(prize) } }
                // A winnings total of zero becomes null, so a turn with no prize carries no
                // winning amount.
                val nonZeroWinning = if (totalWinning.isZero()) null else totalWinning

                GrandouTurnDetails(
                    tables.size,
                    index + 1,
                    winningSymbol,
                    totalAmount,
                    nonZeroWinning,
                    it.bets.mapNotNull {
                        // Bets with an unrecognised symbol are left out of this list but still
                        // count toward totalAmount above. The multiplier is prize divided by
                        // amount, rounded HALF_EVEN to the prize's scale; prize 12.00 on amount
                        // 2.00 gives 6.00. A missing prize yields a zero multiplier and a zero
                        // prize.
                        GrandouNumberBet(
                            GrandouNumber.fromValue(it.symbol)
                                ?: return@mapNotNull null,
                            it.amount,
                            it.prize?.divide(it.amount, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO,
                            it.prize ?: BigDecimal.ZERO,
                        )
                    }.toPersistentList()
                )
            }
        // The currency falls back to "HTG" when the response has none.
        return GrandouBetItem.MyBet(created, amount, prize, tables.size,balancesDataSource.makeCurrency( currency.orElse("HTG") ), turnDetails.toPersistentList())
    }
}
