package com.belbetec.common.config

/**
 * A null receiver and Unknown both give null, not an empty list.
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

/**
 * Football, Unknown and a null receiver all give null; only the five listed sports have a text.
 */
val Sport?.vsText: String?
    get() = when (this) {
        Sport.Tennis, Sport.Boxing, Sport.MMA -> "VS"
        Sport.Basketball, Sport.Hockey -> "AT"
        else -> null
    }
