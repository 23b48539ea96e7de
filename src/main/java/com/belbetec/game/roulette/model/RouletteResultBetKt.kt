/*
 * Derives grouping keys and display labels for roulette bets. The key drops the stake, prize,
 * multiplier and winning number, so two results with the same type and numbers yield equal keys.
 * Labels are fixed text for most bet types, or are built from the bet's own numbers.
 */
@file:JvmName("RouletteResultBetKt")

package com.belbetec.game.roulette.model

import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.game.RouletteType
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType

val RouletteResultBet.key: RouletteResultBetKey
    get() = RouletteResultBetKey(
        betType = betType,
        numbers = numbers
    )

/**
 * The when has no else branch, so every RouletteBetType entry must have a label here.
 */
fun RouletteBetType.displayName(
    rouletteType: RouletteType,
    numbers: Set<RouletteNumber>,
): String = when (this) {
    RouletteBetType.ZERO -> "0"
    RouletteBetType.DOUBLE_ZERO -> "00"
    RouletteBetType.ROW -> "0, 00"
    // Needs a non-empty set, because first() throws NoSuchElementException on an empty one.
    RouletteBetType.STRAIGHT_UP -> numbers.first().number
    RouletteBetType.SPLIT,
    RouletteBetType.STREET,
    RouletteBetType.DOUBLE_STREET,
    RouletteBetType.TRIO,
    RouletteBetType.CORNER -> numbers.joinToString(separator = ", ") { it.number }
    RouletteBetType.HAITIAN_QUARTET -> "00, 11, 22, 33"
    // Only this label depends on rouletteType, and the Mini text lacks "00".
    RouletteBetType.TOP_LINE -> when (rouletteType) {
        RouletteType.Regular -> "0, 00, 1, 2, 3"
        RouletteType.Mini -> "0, 1, 2, 3"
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

fun RouletteResultBet.displayName(rouletteType: RouletteType) =
    betType.displayName(
        rouletteType = rouletteType,
        numbers = numbers,
    )
