// Stand-in for the date-picker library com.aminography:primedatepicker (with primecalendar), which no
// registry reachable here serves. Written from the project's callers (app.util.DatePicker and the
// transaction and bet filters): a bottom sheet that picks a range of days in the civil (Gregorian)
// calendar, themed by a LightThemeFactory, and hands the two days to a RangeDaysPickCallback.
package com.aminography.primecalendar

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/** A day and time in one calendar system, shown in [locale]. */
open class PrimeCalendar internal constructor(val locale: Locale) {

    internal val calendar: Calendar = GregorianCalendar(locale)

    var time: Date
        get() = calendar.time
        set(value) {
            calendar.time = value
        }
}
