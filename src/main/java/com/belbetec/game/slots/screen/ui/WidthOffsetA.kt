/*
 * Maps a size to an offset of its width on x and zero on y.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

private object WidthOffsetA : (IntSize) -> IntOffset {

    override fun invoke(size: IntSize): IntOffset = IntOffset(size.width, 0)
}
