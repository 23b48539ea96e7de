/*
 * Loads the user's past dice-roll checkouts from the API page by page and exposes them as a
 * growing list, with loading and error state flows beside it. A DefaultPaginator drives the
 * fetching. Requests go through apiRepository in pages of 25. On each success, the processed
 * checkouts become history items, are appended to the current list and deduplicated, and the page
 * counter moves forward. myBetsHistoryPage is shared by the next-key lambda, the more-pages check
 * and the success handler. clear resets it along with the paginator, so the next loadFirstPage
 * starts over.
 */
package com.belbetec.game.dice_roll.manager

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.common.pagination.ListState
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollBetSideDetails
import com.belbetec.game.dice_roll.model.DiceRollSymbolMapper
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollPastCheckoutResponse
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class MyBetsRepository(
    private val apiRepository: ApiRepository,
    private val balancesDataSource: BalancesDataSource,
) {
    /**
     * Last page key recorded by the success handler. It stays 0 until a page loads, which is what
     * loadFirstPage tests.
     */
    private var myBetsHistoryPage = 0
    private val _myBetsHistory =
        MutableStateFlow<List<DiceRollBetHistory.Item>>(emptyList())
    val myBetsHistory: StateFlow<List<DiceRollBetHistory.Item>> = _myBetsHistory
    private val _listState = MutableStateFlow(ListViewState(false, ListState.IDLE))
    val listState: StateFlow<ListViewState> = _listState
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error

    private val paginator: DefaultPaginator<Int, DiceRollPastCheckoutResponse> = DefaultPaginator(
        0,
        2,
        { listState, isLoading -> _listState.tryEmit(ListViewState(isLoading, listState)) },
        { nextPage ->
            apiRepository.getDiceRollPastCheckouts(
                nextPage,
                25,
            )
        },
        { myBetsHistoryPage + 1 },
        { response -> myBetsHistoryPage < response.totalPages },
        { _error.tryEmit(it) },
        { items, newKey ->
            val itemsList = _myBetsHistory.value.toMutableList()
            // Only checkouts with status "PROCESSED" are kept, and mapNotNull drops any checkout
            // whose first bet has no gameId.
            itemsList.addAll(items.filter { it.status == "PROCESSED" }
                .mapNotNull { parseMyBetsResponse(it) })
            // distinct() drops entries equal to ones already in the list, by the items' equals, so
            // refetching a page does not add repeated rows.
            _myBetsHistory.update { itemsList.distinct() }
            // A null key leaves the counter where it is.
            myBetsHistoryPage = newKey ?: myBetsHistoryPage
        },
        { _, _, _ -> },
    )

    fun clear() {
        paginator.reset()
        _myBetsHistory.value = emptyList()
        myBetsHistoryPage = 0
        _listState.value = ListViewState()
    }

    suspend fun loadFirstPage() {
        // Once a page has loaded, this call does nothing, so repeated calls do not append the
        // first page again.
        if (myBetsHistoryPage == 0)
            loadNextPage()
    }

    suspend fun loadNextPage() {
        paginator.loadNextItems()
    }

    private fun parseMyBetsResponse(response: DiceRollPastCheckoutResponse): DiceRollBetHistory.Item? {
        val currency = balancesDataSource.makeCurrency(response.currency)
        // The first bet's result and gameId stand for the whole checkout.
        val diceRollResult = response.bets[0].result
        val betId = response.bets[0].gameId
            ?: return null
        return DiceRollBetHistory.Item(
            null,
            null,
            gameId = betId,
            wager = response.amount,
            prize = response.prize,
            currency = currency,
            created = response.created,
            details = response.bets.map { bet ->
                val side = DiceRollSymbolMapper.symbolToDiceSide(bet.details.symbol)
                DiceRollBetSideDetails(
                    diceRollSide = side,
                    wager = bet.amount,
                    multiplier = bet.multiplier,
                    prize = bet.prize,
                    currency = currency,
                )
            }.toPersistentList(),
            results = (diceRollResult?.symbols?.map {
                DiceRollSymbolMapper.symbolToDiceSide(it.name)
            } ?: emptyList()).toPersistentList()
        )
    }
}
