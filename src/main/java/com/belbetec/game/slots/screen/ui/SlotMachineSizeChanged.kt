/*
 * Stores the slot machine's measured size in pixels, along with its height converted to dp at the
 * current density; for example, 900 px at density 3 gives 300 dp.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

private class SlotMachineSizeChanged(
    private val density: Density,
    private val slotMachineSize: MutableState<IntSize>,
    private val slotMachineHeightDp: MutableState<Dp>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        slotMachineSize.value = size
        slotMachineHeightDp.value = with(density) { size.height.toDp() }
    }
}
