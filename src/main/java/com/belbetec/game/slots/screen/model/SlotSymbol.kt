package com.belbetec.game.slots.screen.model

/**
 * A symbol of the machine's configuration: its name keys the sprite, its type (e.g. "JOKER")
 * tells the special symbols.
 */
data class SlotSymbol(
    val name: String,
    val type: String
)
