/*
 * Maps each number, in order, to its bingo column in blocks of fifteen: 1–15 is B through 61–75 is
 * O.
 */
package com.belbetec.common.api.model.bingo

object BingoUtils {

    fun createBingoNumber(numbers: List<Int>): List<BingoNumber> {
        return numbers.map { number ->
            val type = when(number) {
                in 1..15 -> BingoType.B
                in 16..30 -> BingoType.I
                in 31..45 -> BingoType.N
                in 46..60 -> BingoType.G
                in 61..75 -> BingoType.O
                else -> BingoType.B
            }
            BingoNumber(number, type)
        }
    }
}
