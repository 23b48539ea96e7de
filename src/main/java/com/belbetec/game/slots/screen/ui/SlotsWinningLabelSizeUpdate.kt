/*
 * Stores the measured pixel size it receives into winningLabelSize, replacing any earlier value.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class SlotsWinningLabelSizeUpdate(
    private val winningLabelSize: MutableState<IntSize>
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        winningLabelSize.value = size
    }
}
