/*
 * Turns filter screen actions into updates of the shared SoccerMyBetsFilterHolder. Preset periods
 * pass straight through, while custom ranges go through toDayStart and toDayEnd first. Opening the
 * date picker is sent as a command on LiveData, seeded with the range the holder has now.
 */
package com.belbetec.game.soccer.screen.mybets.lottery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class SoccerMyBetsFilterViewModel(
    private val filterHolder: SoccerMyBetsFilterHolder
) : BaseViewModel() {

    private val _command = MutableLiveData<Command>()
    val command = _command as LiveData<Command>

    fun setPeriod(period: PeriodHolder) {
        filterHolder.setPeriod(period)
    }

    /**
     * Reads both ends from the holder's current period, so the picker opens on the range already
     * in effect.
     */
    fun showRangePicker() {
        _command.value = Command.OpenDatePicker(
            dateFrom = filterHolder.filter.value.dateFrom,
            dateTo = filterHolder.filter.value.dateTo
        )
    }

    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        // Both calendars use UTC, so toDayStart and toDayEnd adjust the picked dates against UTC
        // days rather than the device time zone.
        val periodStart = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
            it.time = dateFrom
            it.toDayStart()
        }.time
        val periodEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
            it.time = dateTo
            it.toDayEnd()
        }.time
        filterHolder.setPeriod(
            period = PeriodHolder(
                dateFrom = periodStart,
                dateTo = periodEnd
            )
        )
    }

    /**
     * Every command carries a mutable executed flag, which lets an observer mark it as handled
     * when LiveData delivers it again.
     */
    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command()
    }


}
