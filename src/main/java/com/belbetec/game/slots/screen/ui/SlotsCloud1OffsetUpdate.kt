/*
 * Turns animation progress into a horizontal cloud offset by multiplying it by 15 dp, so a
 * progress of 0.5 becomes 7.5 dp.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SlotsCloud1OffsetUpdate(
    private val cloud1XMovingOffset: MutableState<Dp>
) : Function2<Float, Float, Unit> {
    override fun invoke(finalValue: Float, velocity: Float) {
        cloud1XMovingOffset.value = finalValue.dp * 15 // Move 0 to 15 dp
    }
}
