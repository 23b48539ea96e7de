package com.belbetec.base.api.period

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.belbetec.base.R

/**
 * Enumeration of all available time periods.
 *
 * @param[id]    Unique ID of period
 * @param[title] String resource of human-readable title of period
 */
enum class PeriodFilter(
    @IdRes val id: Int,
    @StringRes val title: Int
) {
    /**
     * Declaration order is the popup's display order, because each constant's index is used as its
     * menu order.
     */
    TODAY(R.id.action_period_today, R.string.action_period_today),
    YESTERDAY(R.id.action_period_yesterday, R.string.action_period_yesterday),
    LAST_7_DAYS(R.id.action_period_last_7_days, R.string.action_period_last_7_days),
    LAST_MONTH(R.id.action_period_last_month, R.string.action_period_last_month),
    CUSTOM_RANGE(R.id.action_period_custom_range, R.string.action_period_custom_range);

    /**
     * fromId returns the first constant with a matching id, so ids must stay unique. An id that
     * matches none throws.
     */
    companion object {

        /**
         * Function to obtain the [PeriodFilter] instance based on its [id].
         *
         * @throws[RuntimeException] If there is no defined [PeriodFilter] instance with the passed [id].
         */
        fun fromId(@IdRes id: Int): PeriodFilter = PeriodFilter.values().firstOrNull { it.id == id } ?: throw RuntimeException("Period is not found.")
    }
}
