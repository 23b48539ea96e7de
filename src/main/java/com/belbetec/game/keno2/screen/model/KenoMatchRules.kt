/*
 * Defines a fixed top-level table of 11 rows with 10 integer columns each.
 */
package com.belbetec.game.keno2.screen.model

/**
 * From row 2 onward, row r opens with r − 1 entries of -1, so its first non-negative column is r −
 * 1; row 10, for example, has a value only in column 9.
 */
val KenoMatchRules = arrayOf(
    intArrayOf(0, 0, 0, 0, 0, 0, 0, 2, 2, 3),
    intArrayOf(2, 0, 0, 0, 0, 0, 0, 0, 0, 0),
    intArrayOf(-1, 10, 2, 1, 0, 0, 0, 0, 0, 0),
    intArrayOf(-1, -1, 25, 5, 2, 1, 1, 0, 0, 0),
    intArrayOf(-1, -1, -1, 50, 15, 5, 2, 2, 1, 0),
    intArrayOf(-1, -1, -1, -1, 300, 50, 15, 10, 4, 3),
    intArrayOf(-1, -1, -1, -1, -1, 1500, 150, 50, 25, 10),
    intArrayOf(-1, -1, -1, -1, -1, -1, 5000, 400, 200, 50),
    intArrayOf(-1, -1, -1, -1, -1, -1, -1, 15000, 2500, 500),
    intArrayOf(-1, -1, -1, -1, -1, -1, -1, -1, 25000, 10000),
    intArrayOf(-1, -1, -1, -1, -1, -1, -1, -1, -1, 200000),
)
