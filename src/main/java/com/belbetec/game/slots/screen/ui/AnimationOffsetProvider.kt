/*
 * Turns two shared Compose offsets into an integer pixel shift, taking a Density and returning an
 * IntOffset, so an element is drawn relative to where it was first placed.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

internal class AnimationOffsetProvider(
    private val animationOffset: MutableState<Offset>,
    private val startedDestination: MutableState<Offset>,
) : (Density) -> IntOffset {

    /**
     * Each coordinate is truncated to Int before subtracting; e.g. animation x 120.7 and start x
     * 40.2 give 120 - 40 = 80.
     */
    override fun invoke(density: Density) = IntOffset(
        x = animationOffset.value.x.toInt() - startedDestination.value.x.toInt(),
        y = animationOffset.value.y.toInt() - startedDestination.value.y.toInt()
    )
}
