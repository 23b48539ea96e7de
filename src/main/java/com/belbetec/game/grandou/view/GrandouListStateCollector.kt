/*
 * Copies each list-state emission into the view state's my-bets list field.
 */
package com.belbetec.game.grandou.view

import com.belbetec.playerapp.base.api.ListViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GrandouListStateCollector(
    private val viewModel: GrandouViewModel
) : FlowCollector<ListViewState> {

    override suspend fun emit(value: ListViewState) {
        // update reapplies the lambda if another writer changed the state in between, so no
        // concurrent change is lost.
        viewModel._viewState.update { state ->
            state.copy(myBetsListState = value)
        }
    }
}
