// Stand-in for the date-picker library com.aminography:primedatepicker (with primecalendar), which no
// registry reachable here serves. Written from the project's callers (app.util.DatePicker and the
// transaction and bet filters): a bottom sheet that picks a range of days in the civil (Gregorian)
// calendar, themed by a LightThemeFactory, and hands the two days to a RangeDaysPickCallback.
package com.aminography.primedatepicker.picker.builder

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.aminography.primedatepicker.picker.callback.RangeDaysPickCallback
import com.aminography.primedatepicker.picker.theme.LightThemeFactory

/** Sets up a range-days picker; [build] makes it. */
class RangeDaysRequestBuilder<T : PrimeDatePicker> internal constructor(
    private val create: () -> T,
    private val initialDateCalendar: PrimeCalendar,
    private val callback: RangeDaysPickCallback?
) {
    private var pickedStart: PrimeCalendar? = null
    private var pickedEnd: PrimeCalendar? = null
    private var theme: LightThemeFactory = LightThemeFactory()

    fun initiallyPickedRangeDays(startDay: PrimeCalendar, endDay: PrimeCalendar): RangeDaysRequestBuilder<T> = apply {
        pickedStart = startDay
        pickedEnd = endDay
    }

    fun applyTheme(themeFactory: LightThemeFactory): RangeDaysRequestBuilder<T> = apply {
        theme = themeFactory
    }

    fun build(): T = create().also {
        it.setUp(initialDateCalendar, pickedStart, pickedEnd, theme, callback)
    }
}
