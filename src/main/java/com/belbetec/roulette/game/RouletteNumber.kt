/*
 * Enumerates the 38 pockets 0, 00 and 1 to 36, pairing each label with an integer. Lookups go by
 * either field and throw RuntimeException when nothing matches.
 */
package com.belbetec.roulette.game

enum class RouletteNumber(
    val number: String,
    val value: Int
) {
    N_0("0", 0),
    /**
     * 00 has no numeric value of its own, so -1 stands for it; fromValue(-1) returns N_00.
     */
    N_00("00", -1),
    N_1("1", 1),
    N_2("2", 2),
    N_3("3", 3),
    N_4("4", 4),
    N_5("5", 5),
    N_6("6", 6),
    N_7("7", 7),
    N_8("8", 8),
    N_9("9", 9),
    N_10("10", 10),
    N_11("11", 11),
    N_12("12", 12),
    N_13("13", 13),
    N_14("14", 14),
    N_15("15", 15),
    N_16("16", 16),
    N_17("17", 17),
    N_18("18", 18),
    N_19("19", 19),
    N_20("20", 20),
    N_21("21", 21),
    N_22("22", 22),
    N_23("23", 23),
    N_24("24", 24),
    N_25("25", 25),
    N_26("26", 26),
    N_27("27", 27),
    N_28("28", 28),
    N_29("29", 29),
    N_30("30", 30),
    N_31("31", 31),
    N_32("32", 32),
    N_33("33", 33),
    N_34("34", 34),
    N_35("35", 35),
    N_36("36", 36);

    companion object {
        fun fromValue(value: Int): RouletteNumber {
            return RouletteNumber.values().find { it.value == value }
                ?: throw RuntimeException("Wrong number. Should be from -1 to 36")
        }

        /**
         * Matches the exact label, so "00" and "0" are distinct, while " 7" or "07" throws.
         */
        fun fromStringValue(value: String): RouletteNumber {
            return RouletteNumber.values().find { it.number == value }
                ?: throw RuntimeException("Wrong number. Should be from -1 to 36")
        }
    }
}
