/*
 * Writes each emitted Boolean into the view model's view state switcher field, keeping its other
 * fields.
 */
package com.belbetec.game.poker.screen

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PokerViewModelToggleCollector(
    private val model: PokerViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) =
        model._viewState.update { it.copy(switcher = value) }
}
