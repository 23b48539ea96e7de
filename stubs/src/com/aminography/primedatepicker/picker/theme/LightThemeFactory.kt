// Stand-in for the date-picker library com.aminography:primedatepicker (with primecalendar), which no
// registry reachable here serves. Written from the project's callers (app.util.DatePicker and the
// transaction and bet filters): a bottom sheet that picks a range of days in the civil (Gregorian)
// calendar, themed by a LightThemeFactory, and hands the two days to a RangeDaysPickCallback.
package com.aminography.primedatepicker.picker.theme

import android.content.Context
import android.graphics.Color
import android.util.SparseIntArray
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The picker's colours and font, light variant. Override any of them; an override may read app colours
 * with [getColor] once the picker has set [context] (it does so before it reads the theme).
 */
open class LightThemeFactory {

    var context: Context? = null

    fun getColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(
        context ?: throw IllegalStateException("The theme is read before the picker has a context"),
        colorResId
    )

    /** Asset path of the font, or null for the system font. */
    open val typefacePath: String? get() = null

    open val selectionBarBackgroundColor: Int get() = Color.parseColor("#00796B")

    open val gotoViewBackgroundColor: Int get() = Color.parseColor("#E0F2F1")

    open val calendarViewPickedDayBackgroundColor: Int get() = Color.parseColor("#00796B")

    open val calendarViewPickedDayInRangeBackgroundColor: Int get() = Color.parseColor("#80CBC4")

    /** Week label colour by java.util.Calendar day of week (SUNDAY 1 .. SATURDAY 7). */
    open val calendarViewWeekLabelTextColors: SparseIntArray
        get() = SparseIntArray(7).apply { for (day in 1..7) put(day, Color.DKGRAY) }
}
