/*
 * Updates the selected-number count and the pay table whenever the picked numbers change,
 * recalculating prizes for the current wager.
 */
package com.belbetec.game.keno2.screen

import kotlinx.coroutines.flow.FlowCollector

class PickedNumbersCollector(private val model: Keno2ViewModel) : FlowCollector<List<Int>> {

    override suspend fun emit(value: List<Int>) {
        // An empty pick falls back to preset 10; any other pick uses its size, so 4 picks give 4.
        val autoPresetId = if (value.isEmpty()) 10 else value.size

        model.updateViewState {
            it.copy(
                selectedNumbers = value.size,
                payTableWinNumbers = autoPresetId,
                wagerSelected = it.wagerSelected,
                payTablePrizes = model.calculatePayTablePrizes(
                    winNumbers = autoPresetId,
                    wager = it.wagerSelected,
                )
            )
        }
    }
}
