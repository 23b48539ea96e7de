/*
 * Keeps a screen state of the top Keno bets and loads it once, when the view model is created.
 * Each API response becomes a KenoBet.Item that holds exactly one GameItem, with its currency
 * resolved through the balances data source. Observers read the state only through the read-only
 * viewState flow.
 */
package com.belbetec.game.keno2.screen

import android.util.Log
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.pagination.ListState
import com.belbetec.game.keno2.screen.model.BetsListViewState
import com.belbetec.game.keno2.screen.model.KenoBet
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.keno.KenoTopBetsResponse
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class Keno2TopBetsViewModel(
    private val api: ApiRepository,
    private val balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

    /**
     * Starts from the default BetsListViewState, and each change goes through update so the list
     * and listState change together.
     */
    private val _viewState = MutableStateFlow(BetsListViewState())
    val viewState = _viewState.asStateFlow()

    init {
        // loadTopBets is private and is called only here, so the list loads once for each view
        // model.
        loadTopBets()
    }

    private fun loadTopBets() {
        launch {
            // LOADING is set before the request. The state becomes IDLE on success and ERROR on
            // failure.
            _viewState.update { it.copy(listState = ListState.LOADING) }
            val result = api.getKenoTopBets()
            result.parseResultSuspended<List<KenoTopBetsResponse>>(
                onSuccess = { result ->
                    _viewState.update {
                        // On success the whole list is replaced rather than appended to.
                        it.copy(
                            betsList = result.map(::toKenoBet).toPersistentList(),
                            listState = ListState.IDLE
                        )
                    }
                },
                onComplete = {},
                onError = {
                    Log.e("Error", it.errorMessage.toString())
                    _viewState.update { state -> state.copy(listState = ListState.ERROR) }
                }
            )
        }
    }

    /**
     * The top-level amount and prize are copied into the single game's wager and prize. For
     * example, amount 10 and prize 25 give an item with amount 10 and prize 25, and a game with
     * wager 10 and prize 25.
     */
    private fun toKenoBet(response: KenoTopBetsResponse): KenoBet.Item {
        return KenoBet.Item(
            null,
            null,
            avatarUrl = response.player.avatarUrl,
            nickname = response.player.nickname,
            phone = response.player.phone,
            amount = response.amount,
            multiplier = response.multiplier,
            prize = response.prize,
            checkoutId = response.checkoutId,
            created = response.created,
            currency = balancesDataSource.makeCurrency(response.currency),
            games = persistentListOf(
                KenoBet.GameItem(
                    prize = response.prize,
                    wager = response.amount,
                    draw = response.details.winningNumbers.toPersistentList(),
                    bets = response.details.numbers.toPersistentList()
                )
            )
        )
    }
}
