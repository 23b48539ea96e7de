package com.belbetec.game.slots.screen.model

/**
 * The constructor is private, so only code inside this class can call it directly.
 */
data class SlotPayTableLine private constructor(
    val symbol: SlotSymbolKey,
    val numbers: List<Int>,
    val prizes: List<Int>,
)
