/*
 * Maps each fixture period name, such as the numbered times, the two overtime halves, penalties,
 * half time and the three full-time variants, to a string resource used as its display title.
 * Lookups elsewhere match incoming strings against these constant names, so renaming a constant
 * changes which strings are recognised.
 */
package com.belbetec.playerapp.base.api.model.soccer

import androidx.annotation.StringRes
import com.belbetec.playerapp.base.R

enum class SoccerFixturePeriod(@StringRes val title: Int) {
    FIRST_TIME(R.string.soccer_game_period_first_time),
    SECOND_TIME(R.string.soccer_game_period_second_time),
    THIRD_TIME(R.string.soccer_game_period_third_time),
    OVER_TIME_FIRST_HALF(R.string.soccer_game_period_overtime_first_time),
    OVER_TIME_SECOND_HALF(R.string.soccer_game_period_overtime_second_time),
    PENALTIES(R.string.soccer_game_period_penalties),
    FULL_TIME(R.string.soccer_game_period_full_time),
    FULL_TIME_AFTER_OVERTIME(R.string.soccer_game_period_full_time_after_overtime),
    FULL_TIME_AFTER_PENALTIES(R.string.soccer_game_period_full_time_after_penalties),
    HALF_TIME(R.string.soccer_game_period_half_time);
}
