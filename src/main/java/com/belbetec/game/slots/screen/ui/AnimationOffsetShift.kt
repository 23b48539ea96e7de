/*
 * Produces an integer offset equal to the animated position minus the starting destination,
 * reading both shared states at each call.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class AnimationOffsetShift(
    private val animationOffset: MutableState<Offset>,
    private val startedDestination: MutableState<Offset>
) : (Density) -> IntOffset {

    /**
     * Each coordinate is truncated before subtracting, so x values 10.7 and 3.2 give 10 - 3 = 7.
     */
    override fun invoke(density: Density): IntOffset = IntOffset(
            x = animationOffset.value.x.toInt() - startedDestination.value.x.toInt(),
            y = animationOffset.value.y.toInt() - startedDestination.value.y.toInt()
        )

}
