/*
 * Callback that records the slot machine's measured size in shared state each time it is invoked,
 * replacing the previous value.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SlotMachineSizeUpdater(
    private val slotMachineSize: MutableState<IntSize>,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        slotMachineSize.value = size
    }
}
