/*
 * Keeps a player's Keno bet history as a StateFlow, filling it page by page through a
 * DefaultPaginator that requests 25 past checkouts per page, and putting single checkouts fetched
 * by id at the front. Paging state and paging errors are exposed through listState and error.
 * Every response becomes a KenoBet.Item via parseMyBetsResponse, and both paths drop duplicates
 * with distinct(). Set latestGameTimestamp before loading pages so that paged bets created at or
 * after it are left out.
 */
package com.belbetec.game.keno2.screen.model

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.parseResult
import com.belbetec.common.pagination.DefaultPaginator
import com.belbetec.common.pagination.ListState
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.keno.KenoCheckoutResponse
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MyBetsRepository(
    private val apiRepository: ApiRepository,
    private val balancesDataSource: BalancesDataSource,
) {

    private val _myBetsHistory = MutableStateFlow(emptyList<KenoBet.Item>())
    val myBetsHistory: StateFlow<List<KenoBet.Item>> = _myBetsHistory.asStateFlow()

    private val _listState = MutableStateFlow(ListViewState(false, ListState.IDLE))
    val listState: StateFlow<ListViewState> = _listState.asStateFlow()

    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * Last page loaded successfully; getNextKey asks for this plus one, and it only moves forward
     * in onSuccess, keeping its old value when newKey is null.
     */
    private var myBetsHistoryPage = 0

    /**
     * While null, every paged bet is added; once set, a paged bet is kept only if its created time
     * is strictly earlier.
     */
    var latestGameTimestamp: Long? = null

    private val paginator = DefaultPaginator<Int, KenoCheckoutResponse>(
        initialKey = 0,
        2,
        onError = { exception -> _error.tryEmit(exception) },
        onLoadUpdated = { state, canPaginate ->
            _listState.tryEmit(ListViewState(canPaginate, state))
        },
        getNextKey = {
            myBetsHistoryPage + 1
        },
        onSuccessReload = { _, _, _ -> },
        onRequest = { nextPage ->
            apiRepository.getKenoPastCheckouts(nextPage, 25)
        },
        checkPagination = { it.totalPages > myBetsHistoryPage },
        onSuccess = { response, newKey ->
            val updatedList = _myBetsHistory.value.toMutableList()
            // Only bets created before the latest game timestamp are appended from paging
            updatedList.addAll(response
                .map { parseMyBetsResponse(it) }
                .filter { latestGameTimestamp == null || it.created.time < latestGameTimestamp!! })
            _myBetsHistory.update {
                // An item equal to one already present, such as one added earlier by
                // updateWithCheckout, is not added again.
                updatedList.distinct()
            }
            myBetsHistoryPage = newKey ?: myBetsHistoryPage
        }
    )

    suspend fun loadNextPage() {
        paginator.loadNextItems()
    }

    /**
     * Failures here are ignored and are not sent to error.
     */
    suspend fun updateWithCheckout(checkoutId: Int) {
        apiRepository.getKenoPastCheckout(checkoutId)
            .parseResult(
                onSuccess = { addNewCheckout(it) },
                onComplete = {},
                onError = {}
            )
    }

    private fun addNewCheckout(checkoutResponse: KenoCheckoutResponse) {
        _myBetsHistory.update {
            (listOf(parseMyBetsResponse(checkoutResponse)) + it).distinct()
        }
    }

    /**
     * Fields the response lacks (the player's names, phone, avatar, multiplier) are left null.
     */
    private fun parseMyBetsResponse(response: KenoCheckoutResponse): KenoBet.Item {
        return KenoBet.Item(
            firstName = null,
            lastName = null,
            nickname = null,
            phone = null,
            avatarUrl = null,
            amount = response.totalWager,
            multiplier = null,
            prize = response.totalPrize,
            checkoutId = response.checkoutId,
            currency = balancesDataSource.makeCurrency(response.currency),
            created = response.created,
            games = response.bets.map {
                KenoBet.GameItem(
                    prize = it.prize,
                    wager = it.wager,
                    draw = it.winningNumbers.toPersistentList(),
                    bets = it.numbers.toPersistentList()
                )
            }.toPersistentList(),
        )
    }

}
