/*
 * Picks the state flow out of a slot machine handler, so callers can collect that handler's view
 * states.
 */
package com.belbetec.game.slots.screen

import com.belbetec.game.slots.screen.machine.SlotMachineHandler
import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import kotlinx.coroutines.flow.Flow

internal class SlotMachineStateSelector {

    operator fun invoke(handler: SlotMachineHandler): Flow<SlotMachineViewState> {
        return handler.state
    }
}
