/*
 * Holds one bingo card cell: a number that may be null and a selected flag, false by default.
 */
package com.belbetec.common.api.model.bingo

data class BingoCell(
    val number: Int? = null,
    val selected: Boolean = false
)
