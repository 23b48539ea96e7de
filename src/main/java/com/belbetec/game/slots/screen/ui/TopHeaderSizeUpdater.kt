/*
 * Callback that stores the top header's measured size in shared state, overwriting any earlier
 * measurement.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class TopHeaderSizeUpdater(
    private val topHeaderSize: MutableState<IntSize>,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        topHeaderSize.value = size
    }
}
