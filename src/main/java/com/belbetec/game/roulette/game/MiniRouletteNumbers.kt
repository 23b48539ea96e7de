/*
 * Describes a 13-pocket layout, zero plus 1 to 12, for the RouletteNumbers interface: a table of
 * four rows of three, the order of pockets round the wheel, their colors, and the numbers each
 * kind of bet covers. Most sets are fixed lists. Red, black, odd and even are derived while the
 * object initialises, filtering numbersWithoutZeros, which is itself copied from allNumbers. Bets
 * that this code gives nothing to cover get empty sets: dozens, halves and the Haitian quarter.
 * Street, double street and corner keys with no match also return an empty set.
 */
package com.belbetec.game.roulette.game

import com.belbetec.game.roulette.game.RouletteNumberColor.Black
import com.belbetec.game.roulette.game.RouletteNumberColor.Green
import com.belbetec.game.roulette.game.RouletteNumberColor.Red

object MiniRouletteNumbers : RouletteNumbers {

    /**
     * Table grid: 1–3 in the top row down to 10–12 in the bottom row, matching the column and
     * street sets below.
     */
    override val numberOfRows: Int = 4
    override val numberOfColumns: Int = 3

    /**
     * Mesh dimensions are set separately from the 4x3 number grid.
     */
    override val numberOfMeshRows: Int = 9

    override val numberOfMeshColumns: Int = 7

    /**
     * Float copy of numberOfMeshRows, fixed once when the object initialises.
     */
    override val numberOfMeshRowsFloat: Float = numberOfMeshRows.toFloat()

    override val numberOfMeshColumnsFloat: Float = numberOfMeshColumns.toFloat()

    /**
     * Ascending order matters, because numbersWithoutZeros and the odd and even sets are derived
     * from this list by position.
     */
    override val allNumbers = listOf(
        RouletteNumber.N_0,
        RouletteNumber.N_1,
        RouletteNumber.N_2,
        RouletteNumber.N_3,
        RouletteNumber.N_4,
        RouletteNumber.N_5,
        RouletteNumber.N_6,
        RouletteNumber.N_7,
        RouletteNumber.N_8,
        RouletteNumber.N_9,
        RouletteNumber.N_10,
        RouletteNumber.N_11,
        RouletteNumber.N_12,
    )

    /**
     * Pocket order around the wheel, starting from zero; each of the 13 numbers appears exactly
     * once.
     */
    override val wheelNumbers = listOf(
        RouletteNumber.N_0,
        RouletteNumber.N_8,
        RouletteNumber.N_7,
        RouletteNumber.N_3,
        RouletteNumber.N_11,
        RouletteNumber.N_1,
        RouletteNumber.N_9,
        RouletteNumber.N_5,
        RouletteNumber.N_4,
        RouletteNumber.N_10,
        RouletteNumber.N_6,
        RouletteNumber.N_12,
        RouletteNumber.N_2,
    )

    /**
     * The range 0..size is inclusive, so 13 pockets give 14 angles: 0, 27.69, 55.38 and so on up
     * to 360, which closes the circle. allNumbers must stay declared above this line, because
     * object properties initialise top to bottom and it would still be null here otherwise.
     */
    override val anglesOnTheWheel: List<Float> =
        (0..allNumbers.size).map { i -> i * 360.0f / allNumbers.size }

    /**
     * Zero is the only green pocket; 1 to 12 alternate red and black, except 6 and 7, which are
     * both black.
     */
    override val colors = mapOf(
        RouletteNumber.N_0 to Green,
        RouletteNumber.N_1 to Red,
        RouletteNumber.N_2 to Black,
        RouletteNumber.N_3 to Red,
        RouletteNumber.N_4 to Black,
        RouletteNumber.N_5 to Red,
        RouletteNumber.N_6 to Black,
        RouletteNumber.N_7 to Black,
        RouletteNumber.N_8 to Red,
        RouletteNumber.N_9 to Black,
        RouletteNumber.N_10 to Red,
        RouletteNumber.N_11 to Black,
        RouletteNumber.N_12 to Red,
    )

    /**
     * Copy of allNumbers with N_0 removed, leaving N_1..N_12 in ascending order; the removal only
     * affects the copy, so allNumbers keeps zero.
     */
    override val numbersWithoutZeros: List<RouletteNumber> =
        allNumbers.toMutableList().also { it.remove(RouletteNumber.N_0) }

    /**
     * Four-number top line: zero together with the first row 1, 2, 3.
     */
    override val numbersTopLine: Set<RouletteNumber> = setOf(
        RouletteNumber.N_0,
        RouletteNumber.N_1,
        RouletteNumber.N_2,
        RouletteNumber.N_3,
    )

    /**
     * Dozen bets cover nothing on this table, so all three dozen sets are empty.
     */
    override val numbersFirstDozen: Set<RouletteNumber> =
        emptySet()

    override val numbersSecondDozen: Set<RouletteNumber> =
        emptySet()

    override val numbersThirdDozen: Set<RouletteNumber> =
        emptySet()

    /**
     * Zero can never appear here, because only numbersWithoutZeros is filtered.
     */
    override val numbersRed: Set<RouletteNumber> =
        numbersWithoutZeros.filter { color(it) == RouletteNumberColor.Red }.toSet()

    override val numbersBlack: Set<RouletteNumber> =
        numbersWithoutZeros.filter { color(it) == RouletteNumberColor.Black }.toSet()

    /**
     * Both half bets cover nothing here.
     */
    override val numbersFirstHalf: Set<RouletteNumber> =
        emptySet()

    override val numbersSecondHalf: Set<RouletteNumber> =
        emptySet()

    /**
     * Parity is chosen by list position, not by value. Positions 0, 2, 4 … hold N_1, N_3, N_5 …,
     * so this gives 1, 3, …, 11 only while numbersWithoutZeros stays ascending from N_1.
     */
    override val numbersOdd: Set<RouletteNumber> =
        numbersWithoutZeros.filterIndexed { index, _ -> index.isEven() }.toSet()

    /**
     * Positions 1, 3, 5 … hold N_2, N_4, N_6 …, giving the even numbers 2 to 12.
     */
    override val numbersEven: Set<RouletteNumber> =
        numbersWithoutZeros.filterIndexed { index, _ -> index.isOdd() }.toSet()

    /**
     * Columns run down the table; each one holds the numbers with the same remainder mod 3, for
     * example 1, 4, 7, 10.
     */
    override val numbersFirstColumn: Set<RouletteNumber> = setOf(
        RouletteNumber.N_1,
        RouletteNumber.N_4,
        RouletteNumber.N_7,
        RouletteNumber.N_10,
    )

    override val numbersSecondColumn: Set<RouletteNumber> = setOf(
        RouletteNumber.N_2,
        RouletteNumber.N_5,
        RouletteNumber.N_8,
        RouletteNumber.N_11,
    )

    override val numbersThirdColumn: Set<RouletteNumber> = setOf(
        RouletteNumber.N_3,
        RouletteNumber.N_6,
        RouletteNumber.N_9,
        RouletteNumber.N_12,
    )

    /**
     * The Haitian quarter covers nothing on this layout.
     */
    override val numbersHaitianQuarter: Set<RouletteNumber> = emptySet()

    /**
     * Streets are keyed by the odd values 1, 3, 5 and 7, one for each table row; for example, key
     * 3 gives 4, 5, 6. Any other key, including an even one, returns an empty set.
     */
    override fun Int.getStreet(): Set<RouletteNumber> =
        when (this) {
            1 -> setOf(
                RouletteNumber.N_1,
                RouletteNumber.N_2,
                RouletteNumber.N_3,
            )

            3 -> setOf(
                RouletteNumber.N_4,
                RouletteNumber.N_5,
                RouletteNumber.N_6,
            )

            5 -> setOf(
                RouletteNumber.N_7,
                RouletteNumber.N_8,
                RouletteNumber.N_9,
            )

            7 -> setOf(
                RouletteNumber.N_10,
                RouletteNumber.N_11,
                RouletteNumber.N_12,
            )

            else -> emptySet()
        }

    /**
     * Double streets use the even keys that lie between street keys. For example, key 4 joins
     * streets 3 and 5 and gives 4 to 9. Any other key returns an empty set.
     */
    override fun Int.getDoubleStreet(): Set<RouletteNumber> =
        when (this) {
            2 -> setOf(
                RouletteNumber.N_1,
                RouletteNumber.N_2,
                RouletteNumber.N_3,
                RouletteNumber.N_4,
                RouletteNumber.N_5,
                RouletteNumber.N_6,
            )

            4 -> setOf(
                RouletteNumber.N_4,
                RouletteNumber.N_5,
                RouletteNumber.N_6,
                RouletteNumber.N_7,
                RouletteNumber.N_8,
                RouletteNumber.N_9,
            )

            6 -> setOf(
                RouletteNumber.N_7,
                RouletteNumber.N_8,
                RouletteNumber.N_9,
                RouletteNumber.N_10,
                RouletteNumber.N_11,
                RouletteNumber.N_12,
            )

            else -> emptySet()
        }

    /**
     * first picks the column pair: 2 means columns one and two, and 4 means columns two and three.
     * second picks the row pair: 2, 4 and 6 mean rows 1–2, 2–3 and 3–4. For example, (4, 4) gives
     * 5, 6, 8, 9. Any other key returns an empty set.
     */
    override fun Pair<Int, Int>.getCorner(): Set<RouletteNumber> =
        when (first) {
            2 -> when (second) {
                2 -> setOf(
                    RouletteNumber.N_1,
                    RouletteNumber.N_2,
                    RouletteNumber.N_4,
                    RouletteNumber.N_5,
                )

                4 -> setOf(
                    RouletteNumber.N_4,
                    RouletteNumber.N_5,
                    RouletteNumber.N_7,
                    RouletteNumber.N_8,
                )

                6 -> setOf(
                    RouletteNumber.N_7,
                    RouletteNumber.N_8,
                    RouletteNumber.N_10,
                    RouletteNumber.N_11,
                )

                else -> emptySet()
            }

            4 -> when (second) {
                2 -> setOf(
                    RouletteNumber.N_2,
                    RouletteNumber.N_3,
                    RouletteNumber.N_5,
                    RouletteNumber.N_6,
                )

                4 -> setOf(
                    RouletteNumber.N_5,
                    RouletteNumber.N_6,
                    RouletteNumber.N_8,
                    RouletteNumber.N_9,
                )

                6 -> setOf(
                    RouletteNumber.N_8,
                    RouletteNumber.N_9,
                    RouletteNumber.N_11,
                    RouletteNumber.N_12,
                )

                else -> emptySet()
            }

            else -> emptySet()
        }
}
