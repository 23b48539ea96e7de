/*
 * Enumerates 38 pockets, 0, 00 and 1 to 36, each with a display string and an integer value, and
 * looks entries up by either one.
 */
package com.belbetec.game.roulette.game

enum class RouletteNumber(val number: String, val value: Int) {
    N_0(number = "0", value = 0),
    /**
     * 00 has no integer of its own, so it takes -1; values therefore run from -1 to 36, and entry
     * order differs from value order, with N_00 coming second.
     */
    N_00(number = "00", value = -1),
    N_1(number = "1", value = 1),
    N_2(number = "2", value = 2),
    N_3(number = "3", value = 3),
    N_4(number = "4", value = 4),
    N_5(number = "5", value = 5),
    N_6(number = "6", value = 6),
    N_7(number = "7", value = 7),
    N_8(number = "8", value = 8),
    N_9(number = "9", value = 9),
    N_10(number = "10", value = 10),
    N_11(number = "11", value = 11),
    N_12(number = "12", value = 12),
    N_13(number = "13", value = 13),
    N_14(number = "14", value = 14),
    N_15(number = "15", value = 15),
    N_16(number = "16", value = 16),
    N_17(number = "17", value = 17),
    N_18(number = "18", value = 18),
    N_19(number = "19", value = 19),
    N_20(number = "20", value = 20),
    N_21(number = "21", value = 21),
    N_22(number = "22", value = 22),
    N_23(number = "23", value = 23),
    N_24(number = "24", value = 24),
    N_25(number = "25", value = 25),
    N_26(number = "26", value = 26),
    N_27(number = "27", value = 27),
    N_28(number = "28", value = 28),
    N_29(number = "29", value = 29),
    N_30(number = "30", value = 30),
    N_31(number = "31", value = 31),
    N_32(number = "32", value = 32),
    N_33(number = "33", value = 33),
    N_34(number = "34", value = 34),
    N_35(number = "35", value = 35),
    N_36(number = "36", value = 36);

    companion object {
        /**
         * Linear search by integer: fromValue(-1) gives N_00, while fromValue(37) throws
         * RuntimeException.
         */
        fun fromValue(value: Int): RouletteNumber = values().firstOrNull { it.value == value }
            ?: throw RuntimeException("Wrong number. Should be from -1 to 36")

        /**
         * Matches the exact display string, so "00" gives N_00, but "07" or " 7" throw
         * RuntimeException.
         */
        fun fromStringValue(value: String): RouletteNumber = values().firstOrNull { it.number == value }
            ?: throw RuntimeException("Wrong number. Should be from -1 to 36")
    }
}
