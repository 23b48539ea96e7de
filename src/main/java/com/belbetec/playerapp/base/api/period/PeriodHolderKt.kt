/*
 * Provides calendar helpers used when building date ranges.
 */
@file:JvmName("PeriodHolderKt")

package com.belbetec.playerapp.base.api.period

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Mutates and returns the receiver, so chained calls act on the same instance.
 */
fun Calendar.toDayStart(): Calendar {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}

/**
 * Sets the last millisecond of the day.
 */
fun Calendar.toDayEnd(): Calendar {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
    return this
}

fun Calendar.toUTC(): Calendar {
    // Only the zone changes; the instant stays the same, and fields read later are in UTC.
    timeZone = TimeZone.getTimeZone("UTC")
    return this
}

/**
 * Compares year and day of year in the default time zone, so two instants can match in one zone
 * and differ in another.
 */
fun Date.isTheSameDay(date: Date): Boolean {
    val thisCalendar = Calendar.getInstance().apply { time = this@isTheSameDay }
    val anotherCalendar = Calendar.getInstance().apply { time = date }
    val isTheSameYear = thisCalendar[Calendar.YEAR] == anotherCalendar[Calendar.YEAR]
    val isTheSameDay = thisCalendar[Calendar.DAY_OF_YEAR] == anotherCalendar[Calendar.DAY_OF_YEAR]
    return isTheSameYear && isTheSameDay
}
