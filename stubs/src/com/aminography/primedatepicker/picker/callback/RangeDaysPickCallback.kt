// Stand-in for the date-picker library com.aminography:primedatepicker (with primecalendar), which no
// registry reachable here serves. Written from the project's callers (app.util.DatePicker and the
// transaction and bet filters): a bottom sheet that picks a range of days in the civil (Gregorian)
// calendar, themed by a LightThemeFactory, and hands the two days to a RangeDaysPickCallback.
package com.aminography.primedatepicker.picker.callback

import com.aminography.primecalendar.PrimeCalendar

/** Told the first and last day of the picked range, at the start of each day. */
fun interface RangeDaysPickCallback {
    fun onRangeDaysPicked(startDay: PrimeCalendar, endDay: PrimeCalendar)
}
