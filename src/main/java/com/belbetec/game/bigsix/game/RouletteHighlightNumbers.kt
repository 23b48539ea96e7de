/*
 * Numbers to highlight together with a mutable shown flag, false by default.
 */
package com.belbetec.game.bigsix.game

data class RouletteHighlightNumbers(val numbers: Set<BigSixNumber>, var shown: Boolean = false)
