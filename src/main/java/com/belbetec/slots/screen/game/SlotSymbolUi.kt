/*
 * Holds the bitmap for one slot symbol; the icon can be null, so drawing code must handle a symbol
 * without one.
 */
package com.belbetec.slots.screen.game

import androidx.compose.ui.graphics.ImageBitmap

data class SlotSymbolUi(
    val icon: ImageBitmap?,
)
