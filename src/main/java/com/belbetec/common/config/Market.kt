/*
 * Maps the integer market codes to named markets. The codes are not contiguous, so lookup goes
 * through fromValue rather than by ordinal, and any code without an entry becomes UNKNOWN.
 */
package com.belbetec.common.config

enum class Market(
    val value: Int
) {
    UNKNOWN(-1),
    THREE_WAY_RESULT(1),
    DOUBLE_CHANCE(2),
    OVER_UNDER(3),
    HOME_TEAM_OVER_UNDER(5),
    AWAY_TEAM_OVER_UNDER(7),
    CORRECT_SCORE(10),
    TEAM_TO_SCORE_FIRST(11),
    TEAM_TO_SCORE_LAST(12),
    WINNING_MARGIN(20),
    OVER_UNDER_INCLUDING_OVERTIME(28),
    OVER_UNDER_ROUNDS(29),
    EXACT_GOALS(30),
    HOME_TEAM_EXACT_GOALS(31),
    AWAY_TEAM_EXACT_GOALS(32),
    TOTAL_GOALS_ODD_EVEN(40),
    HOME_TEAM_GOALS_ODD_EVEN(41),
    AWAY_TEAM_GOALS_ODD_EVEN(42),
    BOTH_TEAMS_TO_SCORE(50),
    TWO_WAY_RESULT(52),
    GOAL_SCORER(60),
    THREE_WAY_RESULT_FIRST_HALF(65),
    THREE_WAY_RESULT_SECOND_HALF(66),
    DOUBLE_CHANCE_FIRST_HALF(70),
    DOUBLE_CHANCE_SECOND_HALF(71),
    OVER_UNDER_FIRST_HALF(75),
    OVER_UNDER_SECOND_HALF(76),
    OVER_UNDER_SETS(165),
    HOME_TEAM_OVER_UNDER_INCLUDING_OVERTIME(221),
    AWAY_TEAM_OVER_UNDER_INCLUDING_OVERTIME(220),
    TWO_WAY_RESULT_INCLUDING_OVERTIME(226),
    ASIAN_HANDICAP_INCLUDING_OVERTIME(342);

    companion object {
        /**
         * This is a linear scan over entries. For example, fromValue(4) finds no match and returns
         * UNKNOWN, and fromValue(-1) also returns UNKNOWN because that is UNKNOWN's own value.
         */
        fun fromValue(value: Int) = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
