/*
 * Stores each emitted list view state as myBetsListState, replacing the previous value inside an
 * atomic update of the view model's state flow.
 */
package com.belbetec.game.dice_roll.screen

import com.belbetec.game.dice_roll.manager.ListViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ListStateCollector(
    private val viewModel: DiceRollViewModel,
) : FlowCollector<ListViewState> {
    override suspend fun emit(listViewState: ListViewState) {
        viewModel._viewState.update { viewState -> viewState.copy(myBetsListState = listViewState) }
    }
}
