/*
 * Each emitted value replaces only slotMachineState through an atomic update of the shared view
 * state, the same write the view model's init makes when it collects the handler's state.
 */
package com.belbetec.game.slots.screen

import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import com.belbetec.game.slots.screen.model.SlotsViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Copies slot-machine state into this ViewModel's [SlotsViewState.slotMachineState].
 */
internal class SlotMachineStateCollector(
    private val viewModel: SlotsViewModel,
) : FlowCollector<SlotMachineViewState> {

    override suspend fun emit(value: SlotMachineViewState) {
        viewModel._viewState.update { it.copy(slotMachineState = value) }
    }
}
