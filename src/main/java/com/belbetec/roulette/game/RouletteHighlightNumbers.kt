/*
 * A set of numbers to highlight, with a mutable flag recording whether it was shown.
 */
package com.belbetec.roulette.game

data class RouletteHighlightNumbers(
    val numbers: Set<RouletteNumber>,
    var shown: Boolean = false
)
