package com.belbetec.slots.screen.game

import androidx.compose.runtime.MutableFloatState

internal class BottomBarOffsetUpdater(
    private val bottomBarOffset: MutableFloatState,
) : Function2<Float, Float, Unit> {
    /**
     * Copies only the animated value; the velocity is ignored.
     */
    override operator fun invoke(value: Float, velocity: Float) {
        bottomBarOffset.floatValue = value
    }
}
