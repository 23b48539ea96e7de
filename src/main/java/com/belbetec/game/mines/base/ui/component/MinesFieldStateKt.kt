/*
 * Converts between the immutable and mutable field states and builds new fields from lists of cell
 * coordinates. Each update copies into a mutable state, overwrites every cell, marks the listed
 * cells and converts back, so only the old dimensions survive.
 */
@file:JvmName("MinesFieldStateKt")

package com.belbetec.game.mines.base.ui.component

/**
 * The result holds the same list object, so later setCell calls on this mutable state also change
 * it.
 */
fun MutableMinesFieldState.toState() = MinesFieldState(
    columns = columns,
    rows = rows,
    cells = cells
)

fun MinesFieldState.toMutableState() = MutableMinesFieldState(
    columns = columns,
    rows = rows,
    cellsSource = cells
)

fun MinesFieldState.updateFieldWithOpenedCells(
    openedCells: List<MinesCell>
): MinesFieldState {
    val newMinesFieldState = toMutableState()
    repeat(newMinesFieldState.rows) { row ->
        repeat(newMinesFieldState.columns) { column ->
            newMinesFieldState.setCell(column, row, MinesFieldCell.Covered)
        }
    }
    openedCells.forEach {
        newMinesFieldState.setCell(
            it.column,
            it.row,
            MinesFieldCell.Flag(false)
        )
    }
    return newMinesFieldState.toState()
}


fun MinesFieldState.updateFieldWithBombs(
    bombs: List<MinesCell>
): MinesFieldState {
    val newMinesFieldState = toMutableState()
    repeat(newMinesFieldState.rows) { row ->
        repeat(newMinesFieldState.columns) { column ->
            newMinesFieldState.setCell(column, row, MinesFieldCell.Flag(false))
        }
    }
    // Bombs override the all-Flag fill, and setCell skips coordinates whose index falls past the
    // end.
    bombs.forEach {
        newMinesFieldState.setCell(
            it.column,
            it.row,
            MinesFieldCell.Bomb(
                animating = false,
                showImmediate = false
            )
        )
    }
    return newMinesFieldState.toState()
}
