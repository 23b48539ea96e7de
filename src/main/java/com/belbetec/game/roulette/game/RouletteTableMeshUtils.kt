/*
 * Builds snap stops along each axis. Each cell adds a stop at a quarter and at three quarters of
 * its size, shifted by padding, and the table size is added last, so each list has 2*count+1
 * entries. For example, with cellWidth 100 and padding 10, column 1 gives floor(135.0) = 135 and
 * floor(185.0) = 185.
 */
package com.belbetec.game.roulette.game

import kotlin.math.floor

/**
 * Generates stops for each cell in the movement dimensions.
 */
fun generateStops(
    cellWidth: Int,
    cellHeight: Int,
    padding: Int,
    tableWidth: Int,
    tableHeight: Int,
    columns: Int,
    rows: Int,
): Pair<List<Int>, List<Int>> {
    val columnStops = ArrayList<Int>()
    val rowStops = ArrayList<Int>()

    for (c in 0 until columns) {
        val min = floor(c * cellWidth.toDouble() + padding + 0.25 * cellWidth.toDouble()).toInt()
        val max = floor(c * cellWidth.toDouble() + padding + 0.75 * cellWidth.toDouble()).toInt()

        columnStops.add(min)
        columnStops.add(max)
    }
    columnStops.add(tableWidth)

    for (c in 0 until rows) {
        val min = floor(c * cellHeight.toDouble() + padding + 0.25 * cellHeight.toDouble()).toInt()
        val max = floor(c * cellHeight.toDouble() + padding + 0.75 * cellHeight.toDouble()).toInt()

        rowStops.add(min)
        rowStops.add(max)
    }
    rowStops.add(tableHeight)

    return columnStops to rowStops
}
