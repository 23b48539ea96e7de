/*
 * Holds pay table lines and an optional joker symbol, defaulting to empty and null.
 */
package com.belbetec.game.slots.screen.model

data class SlotsPayTableInfo(
    val payTable: List<SlotPayTableLine> = emptyList(),
    val joker: SlotSymbolBitmap? = null
)
