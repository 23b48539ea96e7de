// Stand-in for the date-picker library com.aminography:primedatepicker (with primecalendar), which no
// registry reachable here serves. Written from the project's callers (app.util.DatePicker and the
// transaction and bet filters): a bottom sheet that picks a range of days in the civil (Gregorian)
// calendar, themed by a LightThemeFactory, and hands the two days to a RangeDaysPickCallback.
package com.aminography.primecalendar.common

/** The calendar systems that the project uses: CIVIL is the Gregorian calendar. */
enum class CalendarType {
    CIVIL
}
