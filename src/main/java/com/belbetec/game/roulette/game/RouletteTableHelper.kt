/*
 * Turns a bet from the server response into the set of numbers it covers. Zero bets map to fixed
 * sets. Straight up parses only the first string, and the `!!` throws if numbers is null. Splits,
 * streets, trios and corners parse every entry, and a null list gives an empty set. Outside bets
 * take their sets from the given RouletteNumbers.
 */
package com.belbetec.game.roulette.game

import com.belbetec.playerapp.base.api.model.roulette.RouletteBetResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType.*

fun RouletteBetResponse.Table.TableInfo.Bet.affectedNumbers(rouletteNumbers: RouletteNumbers): Set<RouletteNumber> =
    when (betType) {
        ZERO -> setOf(RouletteNumber.N_0)
        DOUBLE_ZERO -> setOf(RouletteNumber.N_00)
        ROW -> setOf(RouletteNumber.N_0, RouletteNumber.N_00)
        STRAIGHT_UP -> setOf(RouletteNumber.fromStringValue(numbers!!.first()))
        SPLIT,
        STREET,
        DOUBLE_STREET,
        TRIO,
        CORNER -> numbers.orEmpty().map { RouletteNumber.fromStringValue(it) }.toSet()
        HAITIAN_QUARTET -> rouletteNumbers.numbersHaitianQuarter
        TOP_LINE -> rouletteNumbers.numbersTopLine
        RED -> rouletteNumbers.numbersRed
        BLACK -> rouletteNumbers.numbersBlack
        EVEN -> rouletteNumbers.numbersEven
        ODD -> rouletteNumbers.numbersOdd
        COL_1 -> rouletteNumbers.numbersFirstColumn
        COL_2 -> rouletteNumbers.numbersSecondColumn
        COL_3 -> rouletteNumbers.numbersThirdColumn
        DOZEN_1 -> rouletteNumbers.numbersFirstDozen
        DOZEN_2 -> rouletteNumbers.numbersSecondDozen
        DOZEN_3 -> rouletteNumbers.numbersThirdDozen
        FROM_1_TO_18 -> rouletteNumbers.numbersFirstHalf
        FROM_19_TO_36 -> rouletteNumbers.numbersSecondHalf
    }
