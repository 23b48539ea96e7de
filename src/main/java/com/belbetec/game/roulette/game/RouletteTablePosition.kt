/*
 * A bet target: the Bunch object or a mesh cell by column and row.
 */
package com.belbetec.game.roulette.game

sealed class RouletteTablePosition {
    object Bunch : RouletteTablePosition()
    data class TableNumber(val column: Int, val row: Int) : RouletteTablePosition()
}
