/*
 * Computes stop positions along each axis of a table grid. Each cell gets two stops, at a quarter
 * and at three quarters of its width or height, shifted by the padding, and the full table size is
 * appended last.
 */
package com.belbetec.game.bigsix.game

import kotlin.math.floor

fun generateStops(
    cellWidth: Int,
    cellHeight: Int,
    padding: Int,
    tableWidth: Int,
    tableHeight: Int,
    columns: Int,
    rows: Int
): Pair<List<Int>, List<Int>> {
    val stopsX = mutableListOf<Int>()
    val stopsY = mutableListOf<Int>()

    for (i in 0 until columns) {
        // With padding 10, cellWidth 100 and two columns, the X stops are 35, 85, 135 and 185,
        // followed by tableWidth.
        stopsX.add(floor(padding + i * cellWidth + 0.25 * cellWidth).toInt())
        stopsX.add(floor(padding + i * cellWidth + 0.75 * cellWidth).toInt())
    }
    // The list ends with 2 × columns + 1 entries, and likewise 2 × rows + 1 for Y.
    stopsX.add(tableWidth)

    for (i in 0 until rows) {
        stopsY.add(floor(padding + i * cellHeight + 0.25 * cellHeight).toInt())
        stopsY.add(floor(padding + i * cellHeight + 0.75 * cellHeight).toInt())
    }
    stopsY.add(tableHeight)

    return stopsX to stopsY
}
