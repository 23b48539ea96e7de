/*
 * Holds a date range as two `Date` bounds and builds ranges for fixed periods in the default time
 * zone. Each range starts at 00:00:00.000 and ends at 23:59:59.999.
 */
package com.belbetec.playerapp.base.api.period

import java.util.Calendar
import java.util.Date

data class PeriodHolder(val dateFrom: Date, val dateTo: Date) {
    companion object {
        /**
         * Every preset is a getter, so each access is computed from the current clock rather than
         * cached.
         */
        val TODAY: PeriodHolder get() {
            val today = Calendar.getInstance()
            return PeriodHolder(dateFrom = today.toDayStart().time, dateTo = today.toDayEnd().time)
        }

        val YESTERDAY: PeriodHolder get() {
            val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
            return PeriodHolder(dateFrom = yesterday.toDayStart().time, dateTo = yesterday.toDayEnd().time)

        }

        val LAST_7_DAYS: PeriodHolder get() {
            val calendarTo = Calendar.getInstance().toDayEnd()
            // Going back 6 days from today's start gives 7 calendar days including today. For
            // example, on the 10th the range runs from the 4th 00:00 to the 10th 23:59:59.999.
            val calendarFrom = Calendar.getInstance().toDayStart().apply { add(Calendar.DAY_OF_YEAR, -6) }
            return PeriodHolder(dateFrom = calendarFrom.time, dateTo = calendarTo.time)
        }

        val LAST_MONTH: PeriodHolder get() {
            val calendarTo = Calendar.getInstance().toDayEnd()
            // Subtracting a month clamps the day to the shorter month, so on March 31 the start
            // becomes the last day of February.
            val calendarFrom = Calendar.getInstance().toDayStart().apply { add(Calendar.MONTH, -1) }
            return PeriodHolder(dateFrom = calendarFrom.time, dateTo = calendarTo.time)
        }

        val DEFAULT: PeriodHolder get() = LAST_7_DAYS
    }
}
