/*
 * Mirrors each emitted Boolean into the view state's isRefreshing flag through the view model's
 * updateViewState.
 */
package com.belbetec.game.dice_roll.screen

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val viewModel: DiceRollViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.updateViewState { copy(isRefreshing = value) }
    }
}
