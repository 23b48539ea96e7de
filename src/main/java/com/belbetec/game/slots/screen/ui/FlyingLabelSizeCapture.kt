/*
 * Writes each measured size into shared state so other layout code can read the latest label size.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

private class FlyingLabelSizeCapture(
    private val flyingLabelSize: MutableState<IntSize>
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        flyingLabelSize.value = size
    }
}
