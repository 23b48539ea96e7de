/*
 * Forwards filter choices to the shared TirajMixMyBetsFilterHolder and posts commands for the
 * view; custom ranges are first set to UTC day bounds.
 */
package com.belbetec.game.tirajmix.screen.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TirajMixMyBetsFilterViewModel(private val filterHolder: TirajMixMyBetsFilterHolder) : BaseViewModel() {
    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    fun setPeriod(period: PeriodHolder) {
        filterHolder.setPeriod(period)
    }

    fun showRangePicker() {
        val dateFrom = filterHolder.filter.value.dateFrom
        val dateTo = filterHolder.filter.value.dateTo

        // Setting value requires the main thread; the picker opens on the holder's current range.
        _command.value = Command.OpenDatePicker(dateFrom, dateTo)
    }

    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        // Both calendars use UTC, so toDayStart and toDayEnd bound the days in UTC, not the device
        // zone.
        val calendarFrom = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = dateFrom
            toDayStart()
        }

        val calendarTo = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = dateTo
            toDayEnd()
        }
        filterHolder.setPeriod(PeriodHolder(calendarFrom.time, calendarTo.time))
    }

    /**
     * executed is mutable and starts false for each new command.
     */
    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command()
    }

}
