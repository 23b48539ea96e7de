/*
 * Holds the bets screen's period filter and one-shot commands for the view. The filter starts at
 * PeriodHolder.DEFAULT and changes through a direct period or a custom range. showRangePicker
 * emits a picker command seeded with the current bounds, and the view sends the picked dates back
 * through setCustomDateRange.
 */
package com.belbetec.screen.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal class MyBetsViewModel : ViewModel() {
    private val _filter = MutableLiveData<PeriodHolder>().apply { value = PeriodHolder.DEFAULT }
    var filter: LiveData<PeriodHolder> = _filter
    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    fun setTransactionsPeriod(period: PeriodHolder) {
        _filter.value = period
    }

    fun showRangePicker() {
        // If the filter holds no value or a null bound, the current date and time is used instead.
        val dateFrom = filter.value?.dateFrom ?: Date()
        val dateTo = filter.value?.dateTo ?: Date()
        _command.value = Command.OpenDatePicker(dateFrom, dateTo)
    }

    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        // Both bounds are adjusted in UTC calendars by toDayStart and toDayEnd, so the day edges
        // follow UTC and not the device's time zone.
        val calendarFrom = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarFrom.time = dateFrom
        calendarFrom.toDayStart()
        val calendarTo = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendarTo.time = dateTo
        calendarTo.toDayEnd()

        _filter.value = PeriodHolder(
            calendarFrom.time,
            calendarTo.time
        )
    }

    /**
     * executed starts false and nothing here sets it. It lets an observer mark a command handled,
     * because LiveData redelivers its last value when the view observes again.
     */
    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command()
    }
}
