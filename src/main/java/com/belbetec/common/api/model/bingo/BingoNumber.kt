/*
 * Pairs a called number with its column letter, which may be null.
 */
package com.belbetec.common.api.model.bingo

data class BingoNumber(
    val number: Int,
    val type: BingoType?
)
