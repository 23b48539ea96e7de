package app.screen.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class MyBetsViewModel : ViewModel() {

    /**
     * Starts at LAST_7_DAYS, matching the fragment's initial selectedFilter.
     */
    private val _filter: MutableLiveData<PeriodHolder> = MutableLiveData<PeriodHolder>().apply {
        value = PeriodHolder.LAST_7_DAYS
    }
    var filter: LiveData<PeriodHolder> = _filter

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    /**
     * Update transactions period:
     *   - [LAST_MONTH]
     *   - [LAST_7_DAYS]
     *   - [TODAY]
     *   - [YESTERDAY]
     */
    fun setTransactionsPeriod(period: PeriodHolder) {
        _filter.value = period
    }

    /**
     * Show transactions date range picker.
     */
    fun showRangePicker() {
        // Seeds the picker with the current range; either missing date falls back to now.
        val currentFilter = filter.value
        _command.value = Command.OpenDatePicker(
            dateFrom = currentFilter?.dateFrom ?: Date(),
            dateTo = currentFilter?.dateTo ?: Date()
        )
    }

    /**
     * Update transactions period to custom date range.
     */
    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        // Both ends are snapped on the device's calendar, so the day boundaries are local ones.
        _filter.value = PeriodHolder(
            dateFrom = Calendar.getInstance().apply {
                // The time must be set before snapping, or the current date would be normalised
                // instead.
                time = dateFrom
                toDayStart()
            }.time,
            dateTo = Calendar.getInstance().apply {
                time = dateTo
                toDayEnd()
            }.time
        )
    }

    // region Command

    abstract class Command private constructor(var executed: Boolean = false) {
        /**
         * The private constructor lets only nested classes subclass Command; executed starts
         * false.
         */
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command()
    }

    // endregion
}
