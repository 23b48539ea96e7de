/*
 * Holds five integer counts, one per winning pattern, all defaulting to zero.
 */
package com.belbetec.game.bingo.screen.model

data class WinningCombinations(
    val square: Int = 0,
    val bingo: Int = 0,
    val xPattern: Int = 0,
    val fourCorners: Int = 0,
    val blackout: Int = 0
)
