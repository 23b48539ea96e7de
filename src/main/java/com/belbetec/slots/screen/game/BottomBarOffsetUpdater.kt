package com.belbetec.slots.screen.game

import androidx.compose.runtime.MutableFloatState

internal class BottomBarOffsetUpdater(
    private val bottomBarOffset: MutableFloatState,
) : Function2<Float, Float, Unit> {
    /**
     * Copies only the animated value; p2, the velocity, is ignored.
     */
    override operator fun invoke(p1: Float, p2: Float) {
        bottomBarOffset.floatValue = p1
    }
}
