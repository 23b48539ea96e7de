/*
 * Turns each animation frame into the FAB's offset by scaling 100 dp.
 */
package com.belbetec.slots.screen.game

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class FabOffsetUpdater(
    private val fabOffset: MutableState<Dp>,
) : Function2<Float, Float, Unit> {
    override operator fun invoke(value: Float, velocity: Float) {
        // A value of 0.25 gives 25 dp, and velocity is ignored.
        fabOffset.value = 100.dp * value
    }
}
