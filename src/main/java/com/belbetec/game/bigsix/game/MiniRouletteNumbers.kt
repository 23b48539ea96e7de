/*
 * Describes the 13-number mini roulette through the RouletteNumbers interface: grid size, wheel
 * order, colours and the number sets for outside bets. Sets the mini table lacks, such as dozens,
 * halves and the Haitian quarter, are empty, so they cover no number. The derived sets are
 * computed when the object is initialised, and initialisers run top to bottom, so
 * numbersWithoutZeros has to stay below allNumbers.
 */
package com.belbetec.game.bigsix.game

import com.belbetec.game.bigsix.game.BigSixNumber.*

/**
 * The mini table (0 and 1 to 12 in four rows of three) over [BigSixNumber], as the roulette game's
 * MiniRouletteNumbers lays it out: no dozens, halves or Haitian quarter.
 */
object MiniRouletteNumbers : RouletteNumbers {
    override val numberOfRows = 4
    override val numberOfColumns = 3
    override val numberOfMeshRows = 9
    override val numberOfMeshColumns = 7
    override val numberOfMeshRowsFloat = numberOfMeshRows.toFloat()
    override val numberOfMeshColumnsFloat = numberOfMeshColumns.toFloat()

    override val allNumbers = listOf(N_0, N_1, N_2, N_3, N_4, N_5, N_6, N_7, N_8, N_9, N_10, N_11, N_12)

    // The order of the numbers around the wheel, starting at 0; each of the 13 numbers appears
    // exactly once.
    override val wheelNumbers = listOf(N_0, N_8, N_7, N_3, N_11, N_1, N_9, N_5, N_4, N_10, N_6, N_12, N_2)

    // Has 14 entries, from 0 to 360 in steps of 360/13 (about 27.69 degrees); the last entry is
    // the first one plus a full turn.
    override val anglesOnTheWheel = (0..allNumbers.size).map { i -> i * 360.0f / allNumbers.size }

    override val colors = mapOf(
        N_0 to RouletteNumberColor.Green,
        N_1 to RouletteNumberColor.Red,
        N_2 to RouletteNumberColor.Black,
        N_3 to RouletteNumberColor.Red,
        N_4 to RouletteNumberColor.Black,
        N_5 to RouletteNumberColor.Red,
        N_6 to RouletteNumberColor.Black,
        N_7 to RouletteNumberColor.Black,
        N_8 to RouletteNumberColor.Red,
        N_9 to RouletteNumberColor.Black,
        N_10 to RouletteNumberColor.Red,
        N_11 to RouletteNumberColor.Black,
        N_12 to RouletteNumberColor.Red,
    )

    // allNumbers without N_0, leaving N_1 to N_12 in ascending order; the parity sets below rely
    // on this order.
    override val numbersWithoutZeros = allNumbers.toMutableList().also { it.remove(N_0) }

    // The top line is 0 together with the first row, 1 to 3.
    override val numbersTopLine = setOf(N_0, N_1, N_2, N_3)
    override val numbersFirstDozen = emptySet<BigSixNumber>()
    override val numbersSecondDozen = emptySet<BigSixNumber>()
    override val numbersThirdDozen = emptySet<BigSixNumber>()
    // Taken from colors: red is 1, 3, 5, 8, 10 and 12, black is 2, 4, 6, 7, 9 and 11.
    override val numbersRed = numbersWithoutZeros.filter { color(it) == RouletteNumberColor.Red }.toSet()
    override val numbersBlack = numbersWithoutZeros.filter { color(it) == RouletteNumberColor.Black }.toSet()
    override val numbersFirstHalf = emptySet<BigSixNumber>()
    override val numbersSecondHalf = emptySet<BigSixNumber>()
    // Selection is by position: index 0 holds N_1, so indices 0, 2, 4 and so on hold N_1, N_3 up
    // to N_11, and the other indices hold N_2 up to N_12.
    override val numbersOdd = numbersWithoutZeros.filterIndexed { index, _ -> index.isEven() }.toSet()
    override val numbersEven = numbersWithoutZeros.filterIndexed { index, _ -> index.isOdd() }.toSet()
    override val numbersFirstColumn = setOf(N_1, N_4, N_7, N_10)
    override val numbersSecondColumn = setOf(N_2, N_5, N_8, N_11)
    override val numbersThirdColumn = setOf(N_3, N_6, N_9, N_12)
    override val numbersHaitianQuarter = emptySet<BigSixNumber>()
}
