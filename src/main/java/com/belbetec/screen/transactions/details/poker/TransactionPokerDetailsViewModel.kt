package com.belbetec.screen.transactions.details.poker

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerGameResult
import com.belbetec.game.poker.screen.model.toCardList
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class TransactionPokerDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    private val _details: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)

    val details: StateFlow<ViewState> = _details
    val transaction: StateFlow<Transaction> = MutableStateFlow(_transaction)

    /**
     * Both sources start with a value, so this emits at once.
     */
    val fused: Flow<Fused> = combine(transaction, details) { transaction, state -> Fused(state, transaction) }

    init {
        reloadTransaction()
    }

    fun reloadTransaction() {
        // Without a referenceId nothing is loaded and details stay Loading.
        _transaction.metadata?.referenceId?.let { loadTransactionDetails(it) }
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Each reload clears any earlier Bet or Win result.
            _details.tryEmit(ViewState.Loading)

            // Network and other errors are shown as the Failed state.
            api.getSlotsCheckoutDetails(transactionId).parseResultSuspended(
                { onCheckoutLoaded(it.toUiModel()) },
                onComplete = { },
                onError = { _details.tryEmit(ViewState.Failed(it)) }
            )
        }
    }

    private fun onCheckoutLoaded(checkout: PokerGameResult) {
        postCheckoutDetails(checkout)
    }

    private fun postCheckoutDetails(checkout: PokerGameResult) {
        // Transaction types other than BET and WIN leave the state unchanged.
        when (transaction.value.type) {
            Transaction.TransactionType.BET -> _details.tryEmit(
                ViewState.Bet(checkout.wager, checkout)
            )
            Transaction.TransactionType.WIN -> _details.tryEmit(
                ViewState.Win(checkout.prize.orZero(), checkout)
            )
            else -> {}
        }
    }

    /**
     * Wager and prize sum over every bet of every spin, with a missing prize counted as zero. For
     * example, bets of 1 and 2 with prizes null and 5 give wager 3 and prize 5. Each bet takes its
     * cards from the spin at the same index in the flattened bet list, and gets null cells when
     * there is no such spin. A missing combination, or a name that is not in the enum, becomes
     * POKER_NO_PAIR.
     */
    private fun SlotsCheckoutDetailsResponse.toUiModel(): PokerGameResult {
        return PokerGameResult(
            wager = spins.sumOf { it.bets.sumOf { bet -> bet.amount } },
            prize = spins.sumOf { it.bets.sumOf { bet -> bet.prize.orZero() } },
            games = spins.map { it.bets }.flatten().mapIndexed { index, bet ->
                PokerGameItem(
                    cardList = spins.map { it.result }.getOrNull(index)?.flatten().toCardList(bet.winningCells?.map { it.reelIndex }.orElse(emptyList())),
                    winningCombination =
                    PokerCombinationEnum.fromName(bet.winningCombination),
                    prize = bet.prize,
                    multiplier = bet.multiplier,
                    wager = bet.amount,
                )
            },
            currency = balancesDataSource.makeCurrency(currency),
            id = id,
            gameType = gameType,
            created = created
        )
    }

    data class Fused(val details: ViewState, val transaction: Transaction)

    sealed class ViewState {

        data object Loading: ViewState()

        data class Failed(val error: Throwable) : ViewState()

        data class Bet(
            val amount: BigDecimal,
            val checkout: PokerGameResult,
        ) : ViewState()

        data class Win(
            val amount: BigDecimal,
            val checkout: PokerGameResult,
        ) : ViewState()

    }
}
