/*
 * Describes a roulette layout: its number lists and bet sets, plus the mapping from a tap on the
 * betting mesh to a bet. A mesh position is a (column, row) pair. Odd/odd positions land on a
 * number cell. Other positions fall on borders or edges between cells and give splits, corners,
 * streets, trios or the top line. The default methods scale mesh coordinates down to table
 * coordinates and index numbersWithoutZeros row by row, with numberOfColumns entries per row.
 * Implementations supply the lists, sets, grid sizes, streets and corners.
 */
package com.belbetec.game.roulette.game

import com.belbetec.base.util.orElse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType
import kotlin.math.floor

interface RouletteNumbers {

    val wheelNumbers: List<RouletteNumber>
    val anglesOnTheWheel: List<Float>
    val allNumbers: List<RouletteNumber>
    /**
     * Read by the mesh helpers as a row-major grid of numberOfColumns per row, so its order
     * decides which numbers a split or straight-up returns.
     */
    val numbersWithoutZeros: List<RouletteNumber>

    /**
     * Numbers missing from this map are coloured Green by color().
     */
    val colors: Map<RouletteNumber, RouletteNumberColor>

    val numbersEven: Set<RouletteNumber>
    val numbersHaitianQuarter: Set<RouletteNumber>
    val numbersTopLine: Set<RouletteNumber>
    val numbersRed: Set<RouletteNumber>
    val numbersBlack: Set<RouletteNumber>
    val numbersOdd: Set<RouletteNumber>
    val numbersFirstColumn: Set<RouletteNumber>
    val numbersSecondColumn: Set<RouletteNumber>
    val numbersThirdColumn: Set<RouletteNumber>
    val numbersFirstDozen: Set<RouletteNumber>
    val numbersSecondDozen: Set<RouletteNumber>
    val numbersThirdDozen: Set<RouletteNumber>
    val numbersFirstHalf: Set<RouletteNumber>
    val numbersSecondHalf: Set<RouletteNumber>


    /**
     * Table grid size; mesh coordinates are scaled onto it by multiplying by these after dividing
     * by the mesh size.
     */
    val numberOfRows: Int
    val numberOfColumns: Int

    fun color(number: RouletteNumber): RouletteNumberColor = colors[number].orElse(RouletteNumberColor.Green)

    /**
     * Mesh size; the Float copies are the divisors used when scaling, so the division is not
     * integer division.
     */
    val numberOfMeshColumns: Int
    val numberOfMeshRows: Int
    val numberOfMeshColumnsFloat: Float
    val numberOfMeshRowsFloat: Float

    /**
     * Floors the scaled column and row, then takes the number at row*numberOfColumns+col and the
     * next one in the list, which is its right-hand neighbour in the same row. For example, if
     * numberOfMeshColumnsFloat were 7 and numberOfColumns 3, mesh column 2 gives floor(2/7*3) = 0,
     * so the split covers the first two numbers of that row.
     */
    fun Pair<Int, Int>.getVerticalSplit(): Set<RouletteNumber> {
        val col = floor(first.toFloat() / numberOfMeshColumnsFloat * numberOfColumns).toInt()
        val firstElementIndex =
            floor(second.toFloat() / numberOfMeshRowsFloat * numberOfRows).toInt() * numberOfColumns + col
        return setOf(numbersWithoutZeros[firstElementIndex], numbersWithoutZeros[firstElementIndex + 1])
    }

    /**
     * Same index as the vertical split, but pairs it with the entry numberOfColumns further on,
     * which is the number directly below in the next row.
     */
    fun Pair<Int, Int>.getHorizontalSplit(): Set<RouletteNumber> {
        val col = floor(first.toFloat() / numberOfMeshColumnsFloat * numberOfColumns).toInt()
        val firstElementIndex =
            floor(second.toFloat() / numberOfMeshRowsFloat * numberOfRows).toInt() * numberOfColumns + col
        return setOf(
            numbersWithoutZeros[firstElementIndex],
            numbersWithoutZeros[firstElementIndex + numberOfColumns]
        )
    }

    /**
     * Only valid on a number cell; check throws IllegalStateException for any even coordinate.
     */
    fun Pair<Int, Int>.getStraightUp(): RouletteNumber {
        check(first.isOdd())
        check(second.isOdd())

        val col = floor(first.toFloat() / numberOfMeshColumnsFloat * numberOfColumns).toInt()
        val firstElementIndex =
            floor(second.toFloat() / numberOfMeshRowsFloat * numberOfRows).toInt() * numberOfColumns + col
        return numbersWithoutZeros[firstElementIndex]
    }

    fun Int.getStreet(): Set<RouletteNumber>

    fun Int.getDoubleStreet(): Set<RouletteNumber>

    fun Pair<Int, Int>.getCorner(): Set<RouletteNumber>

    /**
     * The branches are tried in order and the first match wins; each bet gets a new random id, and
     * a position matching no branch gives null.
     */
    fun Pair<Int, Int>.createRouletteBetFromPosition(chip: RouletteChip): RouletteBet? {
        val column = first
        val row = second

        return when {
            column.isOdd() && row.isOdd() ->
                RouletteBet(
                    generateId(),
                    RouletteTablePosition.TableNumber(column, row),
                    RouletteBetType.STRAIGHT_UP,
                    setOf(getStraightUp()),
                    chip
                )
            ((column == 2) || (column == 4)) && row.isEven() && (row != 0) && (row != numberOfMeshRows - 1) ->
                RouletteBet(
                    generateId(),
                    RouletteTablePosition.TableNumber(column, row),
                    RouletteBetType.CORNER,
                    getCorner(),
                    chip
                )
            // An odd column on an even inner row is the border between two rows, so it gives a
            // two-number split.
            row != 0 && row != numberOfMeshRows - 1 && row.isEven() && column.isOdd() ->
                RouletteBet(
                    generateId(),
                    RouletteTablePosition.TableNumber(column, row),
                    RouletteBetType.SPLIT,
                    getHorizontalSplit(),
                    chip
                )
            // An even column other than the outer edges 0 and 6 on an odd row is the border
            // between two cells in one row.
            column != 0 && column != 6 && column.isEven() && row.isOdd() ->
                RouletteBet(
                    generateId(),
                    RouletteTablePosition.TableNumber(column, row),
                    RouletteBetType.SPLIT,
                    getVerticalSplit(),
                    chip
                )
            (column == 0 && row == 0) || (column == 6 && row == 0) ->
                RouletteBet(
                    generateId(),
                    RouletteTablePosition.TableNumber(column, row),
                    RouletteBetType.TOP_LINE,
                    if (this@RouletteNumbers is RegularRouletteNumbers) setOf(
                        RouletteNumber.N_0,
                        RouletteNumber.N_00,
                        RouletteNumber.N_1,
                        RouletteNumber.N_2,
                        RouletteNumber.N_3,
                    ) else setOf(RouletteNumber.N_0, RouletteNumber.N_1, RouletteNumber.N_2, RouletteNumber.N_3),
                    chip
                )
            // Row 0 is the zero border. Columns 0 and 6 there give the top line, which adds N_00
            // only for RegularRouletteNumbers. Column 2 gives the trio 0, 1 and 2.
            row == 0 && column == 2 -> RouletteBet(
                generateId(),
                RouletteTablePosition.TableNumber(column, row),
                RouletteBetType.TRIO,
                setOf(RouletteNumber.N_0, RouletteNumber.N_1, RouletteNumber.N_2),
                chip
            )
            // The right-hand trio uses N_00 on the regular layout and N_0 otherwise.
            row == 0 && column == 4 -> RouletteBet(
                generateId(),
                RouletteTablePosition.TableNumber(column, row),
                RouletteBetType.TRIO,
                setOf(
                    if (this@RouletteNumbers is RegularRouletteNumbers) RouletteNumber.N_00 else RouletteNumber.N_0,
                    RouletteNumber.N_2,
                    RouletteNumber.N_3
                ),
                chip
            )
            (column == 0 || column == 6) && row != 0 && row != numberOfMeshRows - 1 -> {
                // On the outer edge columns, an odd row is beside a single row and gives its
                // street. An even row is on the border between two rows and gives a double street.
                when {
                    row.isOdd() -> RouletteBet(
                        generateId(),
                        RouletteTablePosition.TableNumber(column, row),
                        RouletteBetType.STREET,
                        row.getStreet(),
                        chip
                    )
                    else -> RouletteBet(
                        generateId(),
                        RouletteTablePosition.TableNumber(column, row),
                        RouletteBetType.DOUBLE_STREET,
                        row.getDoubleStreet(),
                        chip
                    )
                }
            }
            else -> null
        }
    }
}
