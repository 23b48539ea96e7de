/*
 * Bet outcome enum keyed by numeric codes 1 to 18, with -1 for UNKNOWN.
 */
package com.belbetec.common.api.model

import com.belbetec.base.util.orElse

enum class Outcome(val value: Int) {
    UNKNOWN(-1),

    HOME(1),

    HOME_OR_DRAW(2),

    AWAY(3),

    AWAY_OR_DRAW(4),

    HOME_OR_AWAY(5),

    DRAW(6),

    DRAW_WITH_SCORE(7),

    DRAW_NO_GOAL(8),

    OVER(9),

    UNDER(10),

    NO_GOALS(11),

    TOTAL_GOALS_ODD(12),

    TOTAL_GOALS_EVEN(13),

    YES(14),

    NO(15),

    GOAL_SCORER_FIRST(16),

    GOAL_SCORER_LAST(17),

    GOAL_SCORER_ANY_TIME(18)
    ;

    companion object {
        /**
         * Linear search by code, e.g. 9 gives OVER; 0 or any code with no constant falls to
         * UNKNOWN through orElse.
         */
        fun fromValue(value: Int): Outcome {
            return Outcome.values()
                .find { it.value == value }
                .orElse(UNKNOWN)
        }
    }
}
