/*
 * Editable row-major copy of a field's cells, taken once from cellsSource.
 */
package com.belbetec.game.mines.base.ui.component

data class MutableMinesFieldState(
    val columns: Int,
    val rows: Int,
    private val cellsSource: List<MinesFieldCell>
) {

    /**
     * Edits here don't affect data-class equals, which compares cellsSource.
     */
    val cells = cellsSource.toMutableList()

    fun setCell(column: Int, row: Int, cell: MinesFieldCell) {
        val index = row * columns + column
        if (index < cells.size) {
            cells[index] = cell
        }
    }
}
