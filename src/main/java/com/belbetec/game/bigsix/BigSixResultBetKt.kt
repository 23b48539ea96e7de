/*
 * Derives grouping keys for result bets and turns roulette bet types into display labels, with
 * JvmName fixing the Java class name.
 */
@file:JvmName("BigSixResultBetKt")

package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.game.BigSixNumber
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType

/**
 * The key keeps only the number set, so bets on the same numbers are equal whatever their amount
 * or prize.
 */
val BigSixResultBet.key: BigSixResultBetKey
    get() = BigSixResultBetKey(numbers)

/**
 * Fixed bet types return constant labels. Number-based types join the numbers with ", " in the
 * set's iteration order, so {5, 8} gives "5, 8".
 */
fun RouletteBetType.displayName(rouletteType: BigSixType, numbers: Set<BigSixNumber>) =
    when (this) {
        RouletteBetType.ZERO -> "0"
        RouletteBetType.DOUBLE_ZERO -> "00"
        RouletteBetType.ROW -> "0, 00"
        // The set must be non-empty, because first() throws on an empty set.
        RouletteBetType.STRAIGHT_UP -> numbers.first().number
        RouletteBetType.SPLIT -> numbers.joinToString(", ") { it.number }
        RouletteBetType.STREET -> numbers.joinToString(", ") { it.number }
        RouletteBetType.DOUBLE_STREET -> numbers.joinToString(", ") { it.number }
        RouletteBetType.TRIO -> numbers.joinToString(", ") { it.number }
        RouletteBetType.CORNER -> numbers.joinToString(", ") { it.number }
        RouletteBetType.HAITIAN_QUARTET -> "00, 11, 22, 33"
        // This is the only label that depends on rouletteType: Regular adds 00 and Mini does not.
        RouletteBetType.TOP_LINE -> {
            when (rouletteType) {
                BigSixType.Regular -> "0, 00, 1, 2, 3"
                BigSixType.Mini -> "0, 1, 2, 3"
            }
        }

        RouletteBetType.RED -> "Wouj"
        RouletteBetType.BLACK -> "Nwa"
        RouletteBetType.EVEN -> "Pè"
        RouletteBetType.ODD -> "Enpè"
        RouletteBetType.COL_1 -> "1e kolòn"
        RouletteBetType.COL_2 -> "2èm kolòn"
        RouletteBetType.COL_3 -> "3èm kolòn"
        RouletteBetType.DOZEN_1 -> "1 a 12"
        RouletteBetType.DOZEN_2 -> "13 a 24"
        RouletteBetType.DOZEN_3 -> "25 a 36"
        RouletteBetType.FROM_1_TO_18 -> "1 a 18"
        RouletteBetType.FROM_19_TO_36 -> "19 a 36"
    }
