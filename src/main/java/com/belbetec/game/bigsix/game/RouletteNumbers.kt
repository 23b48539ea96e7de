/*
 * Describes one roulette layout: colors for numbers, ordered number lists for the wheel and the
 * board, wheel angles, the number set each outside bet covers, and grid sizes. Implementations
 * supply all the data, and color lookup is the only behavior given here. Bet mapping code reads
 * the sets straight from this interface.
 */
package com.belbetec.game.bigsix.game

import com.belbetec.base.util.orElse

interface RouletteNumbers {

    /**
     * Any number not found in colors comes back as Green, so the map can leave out the green
     * numbers.
     */
    fun color(number: BigSixNumber): RouletteNumberColor {
        return colors[number].orElse(RouletteNumberColor.Green)
    }

    val colors: Map<BigSixNumber, RouletteNumberColor>

    val wheelNumbers: List<BigSixNumber>

    val numbersWithoutZeros: List<BigSixNumber>

    val allNumbers: List<BigSixNumber>

    val anglesOnTheWheel: List<Float>

    val numbersOdd: Set<BigSixNumber>
    val numbersEven: Set<BigSixNumber>
    val numbersBlack: Set<BigSixNumber>
    val numbersRed: Set<BigSixNumber>
    val numbersTopLine: Set<BigSixNumber>
    val numbersHaitianQuarter: Set<BigSixNumber>
    val numbersFirstHalf: Set<BigSixNumber>
    val numbersSecondHalf: Set<BigSixNumber>
    val numbersFirstColumn: Set<BigSixNumber>
    val numbersSecondColumn: Set<BigSixNumber>
    val numbersThirdColumn: Set<BigSixNumber>
    val numbersFirstDozen: Set<BigSixNumber>
    val numbersSecondDozen: Set<BigSixNumber>
    val numbersThirdDozen: Set<BigSixNumber>

    val numberOfColumns: Int
    val numberOfRows: Int
    val numberOfMeshColumns: Int

    val numberOfMeshRows: Int

    val numberOfMeshColumnsFloat: Float

    val numberOfMeshRowsFloat: Float
}
