/*
 * Fixed layout data for a double-zero roulette table: a 12-by-3 grid, the wheel order of all 38
 * pockets with their angles, a color map, and number sets for dozens, columns, halves, colors and
 * parity. Most sets are sliced or filtered from numbersWithoutZeros, so they depend on
 * BigSixNumber declaration order and on top-to-bottom property initialization.
 */
package com.belbetec.game.bigsix.game

import com.belbetec.game.bigsix.game.BigSixNumber.*

object RegularRouletteNumbers : RouletteNumbers {
    override val numberOfRows = 12
    override val numberOfColumns = 3
    // Two slots per row plus one gives 25 mesh rows for 12 rows; the same rule gives 7 mesh
    // columns for 3.
    override val numberOfMeshRows = numberOfRows * 2 + 1
    override val numberOfMeshColumns = numberOfColumns * 2 + 1
    override val numberOfMeshRowsFloat = numberOfMeshRows.toFloat()
    override val numberOfMeshColumnsFloat = numberOfMeshColumns.toFloat()

    // Follows BigSixNumber declaration order, which the positional dozen and half slices below
    // rely on.
    override val allNumbers: List<BigSixNumber> = BigSixNumber.values().toList()

    // Numbers in the order they appear around the wheel
    override val wheelNumbers: List<BigSixNumber> = mutableListOf(
            N_0, N_28, N_9, N_26, N_30, N_11, N_7,
            N_20, N_32, N_17, N_5, N_22,
            N_34, N_15, N_3, N_24, N_36,
            N_13, N_1, N_00, N_27, N_10,
            N_25, N_29, N_12, N_8, N_19,
            N_31, N_18, N_6, N_21, N_33,
            N_16, N_4, N_23, N_35, N_14,
            N_2)

    // The range 0..size is inclusive, so 38 pockets give 39 angles: 0f, about 9.47f, and so on up
    // to a closing 360f.
    override val anglesOnTheWheel = (0..wheelNumbers.size).map { n: Int ->
        n * 360f / wheelNumbers.size
    }

    // Only keys of this map count as table numbers in numbersWithoutZeros.
    override val colors = mapOf(
            N_0 to RouletteNumberColor.Green,
            N_00 to RouletteNumberColor.Green,

            N_1 to RouletteNumberColor.Red,
            N_2 to RouletteNumberColor.Black,
            N_3 to RouletteNumberColor.Red,
            N_4 to RouletteNumberColor.Black,
            N_5 to RouletteNumberColor.Red,
            N_6 to RouletteNumberColor.Black,

            N_7 to RouletteNumberColor.Red,
            N_8 to RouletteNumberColor.Black,
            N_9 to RouletteNumberColor.Red,
            N_10 to RouletteNumberColor.Black,
            N_11 to RouletteNumberColor.Black,
            N_12 to RouletteNumberColor.Red,

            N_13 to RouletteNumberColor.Black,
            N_14 to RouletteNumberColor.Red,
            N_15 to RouletteNumberColor.Black,
            N_16 to RouletteNumberColor.Red,
            N_17 to RouletteNumberColor.Black,
            N_18 to RouletteNumberColor.Red,

            N_19 to RouletteNumberColor.Red,
            N_20 to RouletteNumberColor.Black,
            N_21 to RouletteNumberColor.Red,
            N_22 to RouletteNumberColor.Black,
            N_23 to RouletteNumberColor.Red,
            N_24 to RouletteNumberColor.Black,

            N_25 to RouletteNumberColor.Red,
            N_26 to RouletteNumberColor.Black,
            N_27 to RouletteNumberColor.Red,
            N_28 to RouletteNumberColor.Black,
            N_29 to RouletteNumberColor.Black,
            N_30 to RouletteNumberColor.Red,

            N_31 to RouletteNumberColor.Black,
            N_32 to RouletteNumberColor.Red,
            N_33 to RouletteNumberColor.Black,
            N_34 to RouletteNumberColor.Red,
            N_35 to RouletteNumberColor.Black,
            N_36 to RouletteNumberColor.Red
    )

    // Must stay below allNumbers and colors, since object properties initialize in order and
    // earlier use would see them uninitialized; the result holds the 36 non-zero keys in enum
    // order.
    override val numbersWithoutZeros = allNumbers.filter { it in colors }.toMutableList().also { it.remove(N_0); it.remove(N_00) }

    // Slices by position: indices 0 to 11 are the numbers 1 to 12 only when the enum declares N_1
    // to N_36 ascending.
    override val numbersFirstDozen = numbersWithoutZeros.subList(0, 12).toSet()
    override val numbersSecondDozen = numbersWithoutZeros.subList(12, 24).toSet()
    override val numbersThirdDozen = numbersWithoutZeros.subList(24, 36).toSet()

    override val numbersTopLine = setOf(N_0, N_00, N_1, N_2, N_3)
    // Color comes from the interface's color() lookup rather than reading the map directly.
    override val numbersRed = numbersWithoutZeros.filter { color(it) == RouletteNumberColor.Red }.toSet()
    override val numbersBlack = numbersWithoutZeros.filter { color(it) == RouletteNumberColor.Black }.toSet()
    override val numbersFirstHalf = numbersWithoutZeros.subList(0, 18).toSet()
    override val numbersSecondHalf = numbersWithoutZeros.subList(18, 36).toSet()
    // Parity by list position: index 0 (N_1 under ascending enum order) is even, so it lands in
    // numbersOdd.
    override val numbersOdd = numbersWithoutZeros.filterIndexed { index, _ -> index.isEven() }.toSet()
    override val numbersEven = numbersWithoutZeros.filterIndexed { index, _ -> index.isOdd() }.toSet()

    override val numbersFirstColumn = setOf(N_1, N_4, N_7, N_10, N_13, N_16, N_19, N_22, N_25, N_28, N_31, N_34)
    override val numbersSecondColumn = setOf(N_2, N_5, N_8, N_11, N_14, N_17, N_20, N_23, N_26, N_29, N_32, N_35)
    override val numbersThirdColumn = setOf(N_3, N_6, N_9, N_12, N_15, N_18, N_21, N_24, N_27, N_30, N_33, N_36)

    override val numbersHaitianQuarter = setOf(N_00, N_11, N_22, N_33)

}
