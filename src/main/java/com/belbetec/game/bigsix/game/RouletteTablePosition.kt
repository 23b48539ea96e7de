/*
 * Places a bet either on Bunch or on a table cell given by column and row.
 */
package com.belbetec.game.bigsix.game

sealed class RouletteTablePosition {
    data object Bunch : RouletteTablePosition()

    data class TableNumber(
        val column: Int,
        val row: Int
    ) : RouletteTablePosition()
}
