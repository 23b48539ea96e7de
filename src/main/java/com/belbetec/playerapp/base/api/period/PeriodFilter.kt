/*
 * Enumerates the period choices a screen can offer, pairing each with a menu item id and a title
 * string resource. The ids let a selected menu item be mapped back to its period.
 */
package com.belbetec.playerapp.base.api.period

import androidx.annotation.StringRes
import com.belbetec.playerapp.base.R

enum class PeriodFilter(val id: Int, @StringRes val title: Int) {
    TODAY(R.id.action_period_today, R.string.action_period_today),
    YESTERDAY(R.id.action_period_yesterday, R.string.action_period_yesterday),
    LAST_7_DAYS(R.id.action_period_last_7_days, R.string.action_period_last_7_days),
    LAST_MONTH(R.id.action_period_last_month, R.string.action_period_last_month),
    CUSTOM_RANGE(R.id.action_period_custom_range, R.string.action_period_custom_range);

    companion object {
        /**
         * Scans every constant for a matching id and throws when none matches, so only ids taken
         * from this enum are accepted.
         */
        fun fromId(id: Int): PeriodFilter {
            return PeriodFilter.values().firstOrNull {
                it.id == id
            } ?: throw RuntimeException("Period is not found.")
        }
    }
}
