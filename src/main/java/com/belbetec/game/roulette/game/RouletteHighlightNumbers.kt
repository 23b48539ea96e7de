package com.belbetec.game.roulette.game

/**
 * shown is a constructor property, so it takes part in equals and hashCode, and changing it
 * changes both.
 */
data class RouletteHighlightNumbers(val numbers: Set<RouletteNumber>, var shown: Boolean = false) {
    override fun toString(): String {
        return "RouletteHighlightNumbers(numbers=$numbers, shown=$shown)"
    }
}
