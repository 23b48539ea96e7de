/*
 * Turns a bet record from the roulette API response into the set of BigSixNumber values it covers.
 * Zero bets give fixed sets. Inside bets parse the bet's own number strings. Outside bets take the
 * matching set from the RouletteNumbers layout passed in.
 */
package com.belbetec.game.bigsix.game

import com.belbetec.playerapp.base.api.model.roulette.RouletteBetResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType

fun RouletteBetResponse.Table.TableInfo.Bet.affectedNumbers(
    rouletteNumbers: RouletteNumbers
): Set<BigSixNumber> {
    // The when has no else branch, so a new RouletteBetType entry will not compile until it is
    // mapped here.
    return when (betType) {
        RouletteBetType.ZERO -> setOf(BigSixNumber.N_0)
        RouletteBetType.DOUBLE_ZERO -> setOf(BigSixNumber.N_00)
        // ROW covers both zero and double zero.
        RouletteBetType.ROW -> setOf(BigSixNumber.N_0, BigSixNumber.N_00)
        // Only the first string is read. A null list throws NullPointerException, and an empty
        // list throws NoSuchElementException.
        RouletteBetType.STRAIGHT_UP -> setOf(BigSixNumber.fromStringValue(numbers!!.first()))
        RouletteBetType.SPLIT,
        RouletteBetType.STREET,
        RouletteBetType.DOUBLE_STREET,
        RouletteBetType.TRIO,
        RouletteBetType.CORNER -> numbers.orEmpty().map { BigSixNumber.fromStringValue(it) }.toSet()
        RouletteBetType.HAITIAN_QUARTET -> rouletteNumbers.numbersHaitianQuarter
        RouletteBetType.TOP_LINE -> rouletteNumbers.numbersTopLine
        RouletteBetType.RED -> rouletteNumbers.numbersRed
        RouletteBetType.BLACK -> rouletteNumbers.numbersBlack
        RouletteBetType.ODD -> rouletteNumbers.numbersOdd
        RouletteBetType.EVEN -> rouletteNumbers.numbersEven
        RouletteBetType.COL_1 -> rouletteNumbers.numbersFirstColumn
        RouletteBetType.COL_2 -> rouletteNumbers.numbersSecondColumn
        RouletteBetType.COL_3 -> rouletteNumbers.numbersThirdColumn
        RouletteBetType.DOZEN_1 -> rouletteNumbers.numbersFirstDozen
        RouletteBetType.DOZEN_2 -> rouletteNumbers.numbersSecondDozen
        RouletteBetType.DOZEN_3 -> rouletteNumbers.numbersThirdDozen
        RouletteBetType.FROM_1_TO_18 -> rouletteNumbers.numbersFirstHalf
        RouletteBetType.FROM_19_TO_36 -> rouletteNumbers.numbersSecondHalf
    }
}
