/*
 * Flow collector that writes each emitted BalancesState into the view model's state as its
 * balances field, replacing the previous value.
 */
package com.belbetec.game.slots.screen

import com.belbetec.auth.balance.BalancesState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BalancesCollector(
    private val viewModel: SlotsViewModel,
) : FlowCollector<BalancesState> {

    override suspend fun emit(value: BalancesState) {
        viewModel._viewState.update { it.copy(balances = value) }
    }
}
