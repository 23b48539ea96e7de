/*
 * Holds a fixed-size grid as one flat row-major cell list, which is all Covered unless cells are
 * passed in.
 */
package com.belbetec.game.mines.base.ui.component

data class MinesFieldState(
    val rows: Int,
    val columns: Int,
    val cells: List<MinesFieldCell> = List(rows * columns) { MinesFieldCell.Covered }
) {
    fun getCell(column: Int, row: Int): MinesFieldCell {
        check(column in 0 until columns)
        check(row in 0 until rows)
        // The checks above throw IllegalStateException when out of range; for example, with 3
        // columns, column 1 of row 2 is at index 2*3+1 = 7.
        return cells[row * columns + column]
    }

    fun getNumberOfFlags(): Int {
        return cells.filterIsInstance<MinesFieldCell.Flag>().size
    }

}
