/*
 * Computes the airplane's pixel position for an offset lambda by adding the two moving offsets to
 * the base offset state. The moving offsets are converted from dp to whole pixels with the given
 * density.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

@Suppress("FunctionNaming")
internal class AirplaneOffsetLambda(
    private val airplaneOffset: State<IntOffset>,
    private val airplaneXMovingOffset: MutableState<Dp>,
    private val airplaneYMovingOffset: MutableState<Dp>,
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        val offset = airplaneOffset.value
        // All three states are read inside invoke, so a later change to any of them shows up on
        // the next call.
        return IntOffset(
            x = offset.x + with(density) { airplaneXMovingOffset.value.roundToPx() },
            y = offset.y + with(density) { airplaneYMovingOffset.value.roundToPx() }
        )
    }
}
