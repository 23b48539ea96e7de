/*
 * Pairs a slot symbol bitmap with a flag saying whether it is highlighted.
 */
package com.belbetec.game.slots.screen.machine

import com.belbetec.game.slots.screen.model.SlotSymbolBitmap

data class SymbolWithBitmapAndHighlight(
    val symbol: SlotSymbolBitmap,
    val highlighted: Boolean,
)
