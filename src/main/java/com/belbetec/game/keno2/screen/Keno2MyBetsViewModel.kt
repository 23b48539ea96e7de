/*
 * Keeps the view state for a keno "my bets" screen by merging two repository streams into one
 * StateFlow. Bet-history emissions become a day-grouped list with headers. List-state emissions
 * only change the loading and pagination fields, so the two collectors touch separate fields. The
 * first page is requested at construction, and a later page on each LoadNextItems action.
 */
package com.belbetec.game.keno2.screen

import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.orElse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.keno2.screen.model.BetsListViewState
import com.belbetec.game.keno2.screen.model.KenoBet
import com.belbetec.game.keno2.screen.model.MyBetsRepository
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

class Keno2MyBetsViewModel(
    private val myBetsRepository: MyBetsRepository,
) : BaseViewModel() {
    private val _viewState = MutableStateFlow(
        BetsListViewState()
    )
    val viewState: StateFlow<BetsListViewState> = _viewState.asStateFlow()

    init {
        launch {
            myBetsRepository.myBetsHistory
                .collect {
                    // Group bets by day, newest day first, each day preceded by a date header
                    val items = ArrayList<KenoBet>()
                    val grouped = it
                        .groupBy { it.created.orElse(Date()).atStartOfDay() }
                    // Sorting the day keys newest first gives, for bets on day 5 and day 4, the
                    // order Header(day 5), day-5 bets, Header(day 4), day-4 bets.
                    grouped
                        .keys
                        .sortedDescending()
                        .forEach { date ->
                            items.add(KenoBet.Header(date))
                            // Each key comes from the grouping itself, so orEmpty only covers the
                            // nullable map lookup.
                            items.addAll(grouped[date].orEmpty())
                        }
                    _viewState.update { viewState ->
                        viewState.copy(
                            betsList = items.toPersistentList()
                        )
                    }
                }
        }

        // The load runs in its own coroutine because the collect calls above suspend the
        // coroutines that run them.
        launch { myBetsRepository.loadNextPage() }
        launch {
            myBetsRepository
                .listState
                .collect {
                    _viewState.update { viewState ->
                        viewState.copy(
                            listState = it.listState,
                            canPaginate = it.canPaginate
                        )
                    }
                }
        }
    }

    fun onActionTriggered(action: BetsHistoryAction) {
        when (action) {
            BetsHistoryAction.LoadNextItems -> launch {
                myBetsRepository.loadNextPage()
            }
        }
    }
}
