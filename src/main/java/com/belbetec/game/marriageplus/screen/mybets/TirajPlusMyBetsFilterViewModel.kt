/*
 * Passes period choices and custom date ranges for the bets screen to the shared filter holder. A
 * request to pick a range is sent out as a one-shot command through LiveData, filled with the
 * holder's current from and to dates. Custom ranges are widened to whole days in UTC before they
 * are stored, so the from date starts its day and the to date ends its day.
 */
package com.belbetec.game.marriageplus.screen.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TirajPlusMyBetsFilterViewModel(
    private val filterHolder: TirajPlusMyBetsFilterHolder
) : BaseViewModel() {
    /**
     * Holds the last command; the fragment marks each one executed so that a value delivered again
     * to a new observer does not reopen the picker.
     */
    private val _command = MutableLiveData<Command>()
    val command = _command as LiveData<Command>

    fun setPeriod(period: PeriodHolder) {
        filterHolder.setPeriod(period)
    }

    fun showRangePicker() {
        val dateFrom = filterHolder.filter.value.dateFrom
        val dateTo = filterHolder.filter.value.dateTo
        _command.value = Command.OpenDatePicker(dateFrom, dateTo)
    }

    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        filterHolder.setPeriod(
            PeriodHolder(
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    time = dateFrom
                    toDayStart()
                }.time,
                Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                    time = dateTo
                    toDayEnd()
                }.time
            )
        )
    }

    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command()
    }
}
