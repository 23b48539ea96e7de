/*
 * Calendar and Date helpers that clamp a calendar to the first or last millisecond of its day,
 * switch it to UTC, and compare two dates by calendar day. The Calendar extensions change the
 * receiver and return it, so calls can be chained but they alter the caller's instance.
 */
@file:JvmName("PeriodHolderKt")

package com.belbetec.base.api.period

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Calendar.toDayStart(): Calendar {
    this.set(Calendar.HOUR_OF_DAY, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
    return this
}

fun Calendar.toDayEnd(): Calendar {
    this.set(Calendar.HOUR_OF_DAY, 23)
    this.set(Calendar.MINUTE, 59)
    this.set(Calendar.SECOND, 59)
    this.set(Calendar.MILLISECOND, 999)
    return this
}

fun Calendar.toUTC(): Calendar {
    this.timeZone = TimeZone.getTimeZone("UTC")
    return this
}



fun Date.isTheSameDay(date: Date): Boolean {
    val thisCal = Calendar.getInstance().apply {
        time = this@isTheSameDay
    }

    val thatCal = Calendar.getInstance().apply {
        time = date
    }

    // Year and day of year are read in the default time zone, so 23:59 and 00:00 of the next day
    // count as different days.
    return thisCal.get(Calendar.YEAR) == thatCal.get(Calendar.YEAR)
            && thisCal.get(Calendar.DAY_OF_YEAR) == thatCal.get(Calendar.DAY_OF_YEAR)

}
