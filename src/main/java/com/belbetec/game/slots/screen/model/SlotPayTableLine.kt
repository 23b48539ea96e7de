package com.belbetec.game.slots.screen.model

/**
 * One symbol's row of the pay table: prizes[i] is the multiplier for numbers[i] of the symbol on a line.
 */
data class SlotPayTableLine(
    val symbol: SlotSymbolKey,
    val numbers: List<Int>,
    val prizes: List<Int>,
)
