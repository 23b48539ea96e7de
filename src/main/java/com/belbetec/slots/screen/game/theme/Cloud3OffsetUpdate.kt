package com.belbetec.slots.screen.game.theme

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

@Suppress("FunctionNaming")
internal class Cloud3OffsetUpdate(
    private val cloud3Offset: MutableState<Dp>,
): (Float, Float) -> Unit {

    // Interpolates the offset between start and end by the animation progress.
    override fun invoke(current: Float, velocity: Float) {
        // Elastic easing pushes progress below 0 and above 1, so the offset overshoots start and
        // end before settling.
        val newOffsetValue = (CLOUD_3_END_OFFSET - CLOUD_3_START_OFFSET) * current + CLOUD_3_START_OFFSET
        cloud3Offset.value = newOffsetValue
    }
}
