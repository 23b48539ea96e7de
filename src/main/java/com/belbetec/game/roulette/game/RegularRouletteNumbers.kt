/*
 * Models a double-zero roulette layout of 38 numbers as a singleton. It holds the 12 by 3 table,
 * the order of the pockets around the wheel with their angles, the color of each number, and the
 * fixed sets that outside bets cover. All properties are set once at initialization, top to
 * bottom, so each derived set must come after what it reads. For example, numbersWithoutZeros must
 * follow allNumbers, and anglesOnTheWheel must follow wheelNumbers. The street, double-street and
 * corner lookups turn indices on the doubled mesh grid into the numbers a bet covers. Any other
 * index gives an empty set.
 */
package com.belbetec.game.roulette.game

/**
 * A Kotlin object is initialized on first access, so every list and set below is built once and
 * then shared by all callers.
 */
object RegularRouletteNumbers : RouletteNumbers {

    /**
     * There are 12 rows of three numbers each, so the grid holds exactly the 36 non-zero numbers.
     */
    override val numberOfRows = 12
    override val numberOfColumns = 3
    /**
     * The mesh doubles a dimension and adds one, so each cell gets a slot and so does each line
     * around or between cells. getStreet reads the odd indices 1..23 as the 12 rows, and
     * getDoubleStreet reads the even indices 2..22 as the 11 inner lines.
     */
    override val numberOfMeshRows = numberOfRows * 2 + 1 // 25
    /**
     * Across the table, the 7 slots give odd indices for the 3 columns and even indices for the
     * lines. getCorner accepts only the two inner lines, 2 and 4.
     */
    override val numberOfMeshColumns = numberOfColumns * 2 + 1 // 7

    /**
     * These are Float copies of the mesh counts, so float layout math needs no conversion at each
     * use.
     */
    override val numberOfMeshRowsFloat = numberOfMeshRows.toFloat()
    override val numberOfMeshColumnsFloat = numberOfMeshColumns.toFloat()

    /**
     * Enum values() come in declaration order. Every index-based slice below relies on that order
     * putting 0 and 00 aside and listing 1 through 36 ascending.
     */
    override val allNumbers = RouletteNumber.values().toList()

    /**
     * The 38 pockets are listed in wheel order starting at 0. 00 sits at index 19, which is half
     * of 38 and so directly opposite 0. The list is mutable, but anglesOnTheWheel was sized from
     * it once and does not follow later changes.
     */
    override val wheelNumbers = mutableListOf(
        RouletteNumber.N_0, RouletteNumber.N_28,
        RouletteNumber.N_9, RouletteNumber.N_26,
        RouletteNumber.N_30, RouletteNumber.N_11,
        RouletteNumber.N_7, RouletteNumber.N_20,
        RouletteNumber.N_32, RouletteNumber.N_17,
        RouletteNumber.N_5, RouletteNumber.N_22,
        RouletteNumber.N_34, RouletteNumber.N_15,
        RouletteNumber.N_3, RouletteNumber.N_24,
        RouletteNumber.N_36, RouletteNumber.N_13,
        RouletteNumber.N_1, RouletteNumber.N_00,
        RouletteNumber.N_27, RouletteNumber.N_10,
        RouletteNumber.N_25, RouletteNumber.N_29,
        RouletteNumber.N_12, RouletteNumber.N_8,
        RouletteNumber.N_19, RouletteNumber.N_31,
        RouletteNumber.N_18, RouletteNumber.N_6,
        RouletteNumber.N_21, RouletteNumber.N_33,
        RouletteNumber.N_16, RouletteNumber.N_4,
        RouletteNumber.N_23, RouletteNumber.N_35,
        RouletteNumber.N_14, RouletteNumber.N_2
    )

    /**
     * The range 0..size is inclusive, so this holds 39 angles. Entry i is i*360/38: for example, 1
     * gives about 9.47°, 19 gives 180°, and the last entry is 360°, closing the circle where entry
     * 0 starts.
     */
    override val anglesOnTheWheel = (0..wheelNumbers.size).map { i ->
        i * 360.0F / wheelNumbers.size
    }

    /**
     * 0 and 00 are the only greens. Every non-zero number is Red or Black, 18 of each, so
     * numbersRed and numbersBlack together cover all 36.
     */
    override val colors = mapOf(
        RouletteNumber.N_0 to RouletteNumberColor.Green,
        RouletteNumber.N_00 to RouletteNumberColor.Green,
        RouletteNumber.N_1 to RouletteNumberColor.Red,
        RouletteNumber.N_2 to RouletteNumberColor.Black,
        RouletteNumber.N_3 to RouletteNumberColor.Red,
        RouletteNumber.N_4 to RouletteNumberColor.Black,
        RouletteNumber.N_5 to RouletteNumberColor.Red,
        RouletteNumber.N_6 to RouletteNumberColor.Black,
        RouletteNumber.N_7 to RouletteNumberColor.Red,
        RouletteNumber.N_8 to RouletteNumberColor.Black,
        RouletteNumber.N_9 to RouletteNumberColor.Red,
        RouletteNumber.N_10 to RouletteNumberColor.Black,
        RouletteNumber.N_11 to RouletteNumberColor.Black,
        RouletteNumber.N_12 to RouletteNumberColor.Red,
        RouletteNumber.N_13 to RouletteNumberColor.Black,
        RouletteNumber.N_14 to RouletteNumberColor.Red,
        RouletteNumber.N_15 to RouletteNumberColor.Black,
        RouletteNumber.N_16 to RouletteNumberColor.Red,
        RouletteNumber.N_17 to RouletteNumberColor.Black,
        RouletteNumber.N_18 to RouletteNumberColor.Red,
        RouletteNumber.N_19 to RouletteNumberColor.Red,
        RouletteNumber.N_20 to RouletteNumberColor.Black,
        RouletteNumber.N_21 to RouletteNumberColor.Red,
        RouletteNumber.N_22 to RouletteNumberColor.Black,
        RouletteNumber.N_23 to RouletteNumberColor.Red,
        RouletteNumber.N_24 to RouletteNumberColor.Black,
        RouletteNumber.N_25 to RouletteNumberColor.Red,
        RouletteNumber.N_26 to RouletteNumberColor.Black,
        RouletteNumber.N_27 to RouletteNumberColor.Red,
        RouletteNumber.N_28 to RouletteNumberColor.Black,
        RouletteNumber.N_29 to RouletteNumberColor.Black,
        RouletteNumber.N_30 to RouletteNumberColor.Red,
        RouletteNumber.N_31 to RouletteNumberColor.Black,
        RouletteNumber.N_32 to RouletteNumberColor.Red,
        RouletteNumber.N_33 to RouletteNumberColor.Black,
        RouletteNumber.N_34 to RouletteNumberColor.Red,
        RouletteNumber.N_35 to RouletteNumberColor.Black,
        RouletteNumber.N_36 to RouletteNumberColor.Red
    )

    /**
     * This is a copy, so allNumbers keeps both zeros. remove deletes only the first match and does
     * nothing if it is absent. The result is expected to have 36 entries, with index i holding
     * number i+1.
     */
    override val numbersWithoutZeros = allNumbers.toMutableList().apply {
        remove(RouletteNumber.N_0)
        remove(RouletteNumber.N_00)
    }

    /**
     * The slices 0..11, 12..23 and 24..35 give 1–12, 13–24 and 25–36. toSet keeps the list order.
     */
    override val numbersFirstDozen = numbersWithoutZeros.take(12).toSet()
    override val numbersSecondDozen = numbersWithoutZeros.slice(12..23).toSet()
    override val numbersThirdDozen = numbersWithoutZeros.slice(24..35).toSet()
    /**
     * These five numbers cover both zeros plus the first street, 1, 2 and 3.
     */
    override val numbersTopLine = setOf(
        RouletteNumber.N_0,
        RouletteNumber.N_00,
        RouletteNumber.N_1,
        RouletteNumber.N_2,
        RouletteNumber.N_3
    )
    /**
     * Filtering the non-zero list keeps the greens out of both color sets, whatever the colors map
     * says about them.
     */
    override val numbersRed = numbersWithoutZeros.filter { number ->
        color(number) == RouletteNumberColor.Red
    }.toSet()
    override val numbersBlack = numbersWithoutZeros.filter { number ->
        color(number) == RouletteNumberColor.Black
    }.toSet()
    /**
     * Indices 0..17 and 18..35 split the 36 numbers into 1–18 and 19–36, with no overlap and
     * nothing left out.
     */
    override val numbersFirstHalf = numbersWithoutZeros.slice(0..17).toSet()
    override val numbersSecondHalf = numbersWithoutZeros.slice(18..35).toSet()
    // Index 0 holds 1, so even indices are the odd numbers.
    override val numbersOdd = numbersWithoutZeros.filterIndexed { i, _ ->
        i.isEven()
    }.toSet()
    /**
     * This is the complement of numbersOdd: the odd indices hold 2, 4, …, 36.
     */
    override val numbersEven = numbersWithoutZeros.filterIndexed { i, _ ->
        i.isOdd()
    }.toSet()
    /**
     * This holds every n from 1 to 34 with n % 3 == 1, one per row.
     */
    override val numbersFirstColumn = setOf(
        RouletteNumber.N_1,
        RouletteNumber.N_4,
        RouletteNumber.N_7,
        RouletteNumber.N_10,
        RouletteNumber.N_13,
        RouletteNumber.N_16,
        RouletteNumber.N_19,
        RouletteNumber.N_22,
        RouletteNumber.N_25,
        RouletteNumber.N_28,
        RouletteNumber.N_31,
        RouletteNumber.N_34
    )
    /**
     * This holds every n from 2 to 35 with n % 3 == 2.
     */
    override val numbersSecondColumn = setOf(
        RouletteNumber.N_2,
        RouletteNumber.N_5,
        RouletteNumber.N_8,
        RouletteNumber.N_11,
        RouletteNumber.N_14,
        RouletteNumber.N_17,
        RouletteNumber.N_20,
        RouletteNumber.N_23,
        RouletteNumber.N_26,
        RouletteNumber.N_29,
        RouletteNumber.N_32,
        RouletteNumber.N_35
    )
    /**
     * This holds every multiple of 3 from 3 to 36.
     */
    override val numbersThirdColumn = setOf(
        RouletteNumber.N_3,
        RouletteNumber.N_6,
        RouletteNumber.N_9,
        RouletteNumber.N_12,
        RouletteNumber.N_15,
        RouletteNumber.N_18,
        RouletteNumber.N_21,
        RouletteNumber.N_24,
        RouletteNumber.N_27,
        RouletteNumber.N_30,
        RouletteNumber.N_33,
        RouletteNumber.N_36
    )
    /**
     * This is a fixed four-number set, not built from the grid lookups below.
     */
    override val numbersHaitianQuarter = setOf(
        RouletteNumber.N_00,
        RouletteNumber.N_11,
        RouletteNumber.N_22,
        RouletteNumber.N_33
    )

    /**
     * An odd index k in 1..23 names street (k+1)/2. For example, 7 gives street 4, which is {10,
     * 11, 12}. Any other value, including even and out-of-range ones, returns an empty set instead
     * of throwing.
     */
    override fun Int.getStreet(): Set<RouletteNumber> {
        return when(this) {
            1 -> setOf(RouletteNumber.N_1, RouletteNumber.N_2, RouletteNumber.N_3)
            3 -> setOf(RouletteNumber.N_4, RouletteNumber.N_5, RouletteNumber.N_6)
            5 -> setOf(RouletteNumber.N_7, RouletteNumber.N_8, RouletteNumber.N_9)
            7 -> setOf(RouletteNumber.N_10, RouletteNumber.N_11, RouletteNumber.N_12)
            9 -> setOf(RouletteNumber.N_13, RouletteNumber.N_14, RouletteNumber.N_15)
            11 -> setOf(RouletteNumber.N_16, RouletteNumber.N_17, RouletteNumber.N_18)
            13 -> setOf(RouletteNumber.N_19, RouletteNumber.N_20, RouletteNumber.N_21)
            15 -> setOf(RouletteNumber.N_22, RouletteNumber.N_23, RouletteNumber.N_24)
            17 -> setOf(RouletteNumber.N_25, RouletteNumber.N_26, RouletteNumber.N_27)
            19 -> setOf(RouletteNumber.N_28, RouletteNumber.N_29, RouletteNumber.N_30)
            21 -> setOf(RouletteNumber.N_31, RouletteNumber.N_32, RouletteNumber.N_33)
            23 -> setOf(RouletteNumber.N_34, RouletteNumber.N_35, RouletteNumber.N_36)
            else -> setOf()
        }
    }

    /**
     * An even index k in 2..22 is the line between streets k/2 and k/2+1, and the bet covers both.
     * For example, 8 gives streets 4 and 5, which is 10 through 15. Neighboring double streets
     * share one street. The outer edges 0 and 24 and all odd values give an empty set.
     */
    override fun Int.getDoubleStreet(): Set<RouletteNumber> {
        return when(this) {
            2 -> setOf(RouletteNumber.N_1, RouletteNumber.N_2, RouletteNumber.N_3, RouletteNumber.N_4, RouletteNumber.N_5, RouletteNumber.N_6)
            4 -> setOf(RouletteNumber.N_4, RouletteNumber.N_5, RouletteNumber.N_6, RouletteNumber.N_7, RouletteNumber.N_8, RouletteNumber.N_9)
            6 -> setOf(RouletteNumber.N_7, RouletteNumber.N_8, RouletteNumber.N_9, RouletteNumber.N_10, RouletteNumber.N_11, RouletteNumber.N_12)
            8 -> setOf(RouletteNumber.N_10, RouletteNumber.N_11, RouletteNumber.N_12, RouletteNumber.N_13, RouletteNumber.N_14, RouletteNumber.N_15)
            10 -> setOf(RouletteNumber.N_13, RouletteNumber.N_14, RouletteNumber.N_15, RouletteNumber.N_16, RouletteNumber.N_17, RouletteNumber.N_18)
            12 -> setOf(RouletteNumber.N_16, RouletteNumber.N_17, RouletteNumber.N_18, RouletteNumber.N_19, RouletteNumber.N_20, RouletteNumber.N_21)
            14 -> setOf(RouletteNumber.N_19, RouletteNumber.N_20, RouletteNumber.N_21, RouletteNumber.N_22, RouletteNumber.N_23, RouletteNumber.N_24)
            16 -> setOf(RouletteNumber.N_22, RouletteNumber.N_23, RouletteNumber.N_24, RouletteNumber.N_25, RouletteNumber.N_26, RouletteNumber.N_27)
            18 -> setOf(RouletteNumber.N_25, RouletteNumber.N_26, RouletteNumber.N_27, RouletteNumber.N_28, RouletteNumber.N_29, RouletteNumber.N_30)
            20 -> setOf(RouletteNumber.N_28, RouletteNumber.N_29, RouletteNumber.N_30, RouletteNumber.N_31, RouletteNumber.N_32, RouletteNumber.N_33)
            22 -> setOf(RouletteNumber.N_31, RouletteNumber.N_32, RouletteNumber.N_33, RouletteNumber.N_34, RouletteNumber.N_35, RouletteNumber.N_36)
            else -> setOf()
        }
    }

    override fun Pair<Int, Int>.getCorner(): Set<RouletteNumber> {
        val (row, column) = this
        return when(row) {
            2 -> {
                when (column) {
                    2 -> setOf(RouletteNumber.N_1, RouletteNumber.N_2, RouletteNumber.N_4, RouletteNumber.N_5)
                    4 -> setOf(RouletteNumber.N_4, RouletteNumber.N_5, RouletteNumber.N_7, RouletteNumber.N_8)
                    6 -> setOf(RouletteNumber.N_7, RouletteNumber.N_8, RouletteNumber.N_10, RouletteNumber.N_11)
                    8 -> setOf(RouletteNumber.N_10, RouletteNumber.N_11, RouletteNumber.N_13, RouletteNumber.N_14)
                    10 -> setOf(RouletteNumber.N_13, RouletteNumber.N_14, RouletteNumber.N_16, RouletteNumber.N_17)
                    12 -> setOf(RouletteNumber.N_16, RouletteNumber.N_17, RouletteNumber.N_19, RouletteNumber.N_20)
                    14 -> setOf(RouletteNumber.N_19, RouletteNumber.N_20, RouletteNumber.N_22, RouletteNumber.N_23)
                    16 -> setOf(RouletteNumber.N_22, RouletteNumber.N_23, RouletteNumber.N_25, RouletteNumber.N_26)
                    18 -> setOf(RouletteNumber.N_25, RouletteNumber.N_26, RouletteNumber.N_28, RouletteNumber.N_29)
                    20 -> setOf(RouletteNumber.N_28, RouletteNumber.N_29, RouletteNumber.N_31, RouletteNumber.N_32)
                    22 -> setOf(RouletteNumber.N_31, RouletteNumber.N_32, RouletteNumber.N_34, RouletteNumber.N_35)
                    else -> setOf()
                }
            }
            4 -> {
                when (column) {
                    2 -> setOf(RouletteNumber.N_2, RouletteNumber.N_3, RouletteNumber.N_5, RouletteNumber.N_6)
                    4 -> setOf(RouletteNumber.N_5, RouletteNumber.N_6, RouletteNumber.N_8, RouletteNumber.N_9)
                    6 -> setOf(RouletteNumber.N_8, RouletteNumber.N_9, RouletteNumber.N_11, RouletteNumber.N_12)
                    8 -> setOf(RouletteNumber.N_11, RouletteNumber.N_12, RouletteNumber.N_14, RouletteNumber.N_15)
                    10 -> setOf(RouletteNumber.N_14, RouletteNumber.N_15, RouletteNumber.N_17, RouletteNumber.N_18)
                    12 -> setOf(RouletteNumber.N_17, RouletteNumber.N_18, RouletteNumber.N_20, RouletteNumber.N_21)
                    14 -> setOf(RouletteNumber.N_20, RouletteNumber.N_21, RouletteNumber.N_23, RouletteNumber.N_24)
                    16 -> setOf(RouletteNumber.N_23, RouletteNumber.N_24, RouletteNumber.N_26, RouletteNumber.N_27)
                    18 -> setOf(RouletteNumber.N_26, RouletteNumber.N_27, RouletteNumber.N_29, RouletteNumber.N_30)
                    20 -> setOf(RouletteNumber.N_29, RouletteNumber.N_30, RouletteNumber.N_32, RouletteNumber.N_33)
                    22 -> setOf(RouletteNumber.N_32, RouletteNumber.N_33, RouletteNumber.N_35, RouletteNumber.N_36)
                    else -> setOf()
                }
            }
            else -> setOf()
        }
    }

}
