/*
 * Builds a bottom-sheet range date picker on the civil calendar in the current locale, preselects
 * a given start and end date, and styles it with an accent-colored light theme. The companion
 * holds only the tag constant and the builders. showDateRangePicker calls getCalendarTheme and
 * returns the built picker without displaying it, so the caller must show it.
 */
package app.util

import android.content.Context
import android.util.SparseIntArray
import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.aminography.primedatepicker.picker.builder.RangeDaysRequestBuilder
import com.aminography.primedatepicker.picker.callback.RangeDaysPickCallback
import com.aminography.primedatepicker.picker.theme.LightThemeFactory
import com.belbetec.base.util.localeForDates
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.keno.R
import java.util.Date

class DatePicker {

    companion object {

        private const val PickerTag = "DATE_PICKER"

        fun getPickerTag(): String {
            return PickerTag
        }

        /**
         * rangeDaysPickCallback may be null and is passed to the builder unchanged. The locale is
         * applied only to the calendar that is displayed; startCal and endCal are created without
         * it and only carry the given Date values.
         */
        fun showDateRangePicker(context: Context, startDate: Date, endDate: Date, rangeDaysPickCallback: RangeDaysPickCallback?): PrimeDatePicker {
            val calendarType = CalendarType.CIVIL
            val theme = getCalendarTheme("roboto_regular.ttf")
            val currentCalendar = CalendarFactory.newInstance(calendarType, LocaleHelper.currentLocale(context).localeForDates())
            val builder: RangeDaysRequestBuilder<PrimeDatePicker> = PrimeDatePicker.bottomSheetWith(currentCalendar).pickRangeDays(rangeDaysPickCallback)
            val startCal = CalendarFactory.newInstance(calendarType)
            startCal.time = startDate
            val endCal = CalendarFactory.newInstance(calendarType)
            endCal.time = endDate
            return builder
                .initiallyPickedRangeDays(startCal, endCal)
                .applyTheme(theme)
                .build()
        }

        /**
         * Each call returns a new anonymous LightThemeFactory. Because the overrides are getters,
         * the colors are read through the factory's getColor each time a property is accessed, not
         * once.
         */
        private fun getCalendarTheme(typeface: String): LightThemeFactory {
            return object : LightThemeFactory() {
                override val typefacePath: String
                    get() = typeface

                override val calendarViewPickedDayInRangeBackgroundColor: Int
                    get() = getColor(R.color.colorAccent)

                override val calendarViewPickedDayBackgroundColor: Int
                    get() = getColor(R.color.colorAccent)

                override val calendarViewWeekLabelTextColors: SparseIntArray
                    get() {
                        // Keys 1 through 7 all get the accent color, so every week label is drawn
                        // the same way.
                        val result = SparseIntArray(7)
                        val labelsColor = getColor(R.color.colorAccent)
                        result.put(1, labelsColor)
                        result.put(2, labelsColor)
                        result.put(3, labelsColor)
                        result.put(4, labelsColor)
                        result.put(5, labelsColor)
                        result.put(6, labelsColor)
                        result.put(7, labelsColor)
                        return result
                    }

                override val selectionBarBackgroundColor: Int
                    get() = getColor(com.belbetec.base.R.color.charcoal_grey)

                override val gotoViewBackgroundColor: Int
                    get() = getColor(com.belbetec.base.R.color.cool_grey)
            }
        }
    }
}
