/*
 * Maps string sport keys to Sport entries and derives values for each sport: defaultMarkets gives
 * the default list of markets, and vsText gives a label, either VS or AT.
 */
package com.belbetec.common.config

enum class Sport(
    val value: String?,
    val disabled: Boolean = false
) {
    Unknown(null),
    Football("soccer"),
    Basketball("basketball"),
    Tennis("tennis"),
    Hockey("ice_hockey"),
    Boxing("boxing", disabled = false),
    MMA("mma", disabled = false);

    companion object {
        /**
         * fromValue(null) matches Unknown, whose value is null, and any other unmatched string
         * also gives Unknown. fromValueOrNull returns null for unmatched strings but still returns
         * Unknown for null.
         */
        fun fromValue(value: String?): Sport = entries.firstOrNull { it.value == value } ?: Unknown
        fun fromValueOrNull(value: String?): Sport? = entries.firstOrNull { it.value == value }
    }

}

/**
 * This is declared on the nullable type, so a null Sport gives null, the same as Unknown. Every
 * other entry gets a non-empty list.
 */
val Sport?.defaultMarkets: List<Market>?
    get() = when (this) {
        null, Sport.Unknown -> null
        Sport.Football -> listOf(Market.THREE_WAY_RESULT)
        Sport.Tennis -> listOf(Market.TWO_WAY_RESULT)
        Sport.Basketball -> listOf(
            Market.ASIAN_HANDICAP_INCLUDING_OVERTIME,
            Market.TWO_WAY_RESULT_INCLUDING_OVERTIME,
            Market.OVER_UNDER_INCLUDING_OVERTIME
        )
        Sport.Hockey -> listOf(
            Market.ASIAN_HANDICAP_INCLUDING_OVERTIME,
            Market.TWO_WAY_RESULT_INCLUDING_OVERTIME,
            Market.OVER_UNDER
        )
        Sport.Boxing, Sport.MMA -> listOf(
            Market.TWO_WAY_RESULT,
            Market.OVER_UNDER_ROUNDS
        )
    }

val Sport?.vsText: String?
    get() = when (this) {
        Sport.Tennis, Sport.Boxing, Sport.MMA -> "VS"
        Sport.Basketball, Sport.Hockey -> "AT"
        else -> null
    }
