/*
 * Maps a size to (width, 0), a full-width positive horizontal shift; e.g. a width of 120 gives
 * (120, 0).
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal object SizeToOffsetStart : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset {
        return IntOffset(
            x = size.width,
            y = 0
        )
    }
}
