/*
 * Formats a match time relative to today, choosing between a full date-time, a tomorrow or today
 * label with the time, and a past label. Both instants are turned into calendar dates in the
 * device's default time zone. Their whole-day difference picks the branch, and the text combines
 * localized resources with the shared soccer formatters.
 */
package com.belbetec.game.soccer.utils

import android.content.Context
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.SOCCER_TIME_FORMATTER
import com.belbetec.game.soccer.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date

fun Date.formatMatchDateTime(context: Context): String {
    val sourceCal = Calendar.getInstance()
    sourceCal.time = this
    val nowCal = Calendar.getInstance()
    val sourceLocalDate = Instant
        .ofEpochMilli(sourceCal.timeInMillis)
        .atZone(ZoneId.systemDefault()).toLocalDate()
    val nowLocalDate = Instant
        .ofEpochMilli(nowCal.timeInMillis)
        .atZone(ZoneId.systemDefault()).toLocalDate()

    // Counts calendar days, not elapsed hours, so a match at 00:10 seen at 23:50 the evening
    // before gives 1.
    val diffDays = sourceLocalDate - nowLocalDate

    return when {
        diffDays > 1 -> SOCCER_DATE_TIME_FORMATTER.format(this)

        diffDays == 1L -> context.getString(R.string.soccer_date_tomorrow) +
                " " + SOCCER_TIME_FORMATTER.format(this)

        diffDays == 0L -> context.getString(R.string.soccer_date_today) +
                " " + SOCCER_TIME_FORMATTER.format(this)

        diffDays < 0 -> context.getString(R.string.soccer_date_past)

        else -> "-"
    }
}

// Difference between two dates in days
private operator fun LocalDate.minus(other: LocalDate): Long {
    // Epoch days ignore the time of day, so a match on epoch day 19002 seen on day 19000 gives 2.
    return toEpochDay() - other.toEpochDay()
}
