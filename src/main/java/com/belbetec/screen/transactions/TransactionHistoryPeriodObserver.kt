/*
 * A property delegate that holds the chosen period filter and tells the activity's view model
 * after each assignment. Preset filters map one to one onto PeriodHolder values. The custom range
 * opens a range picker instead of setting a period.
 */
package com.belbetec.screen.transactions

import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodHolder

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class TransactionHistoryPeriodObserver(
    initial: PeriodFilter,
    private val activity: TransactionHistoryActivity,
) : ObservableProperty<PeriodFilter>(initial) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: PeriodFilter,
        newValue: PeriodFilter,
    ) {
        // afterChange runs after every set, even when the new value equals the old one, so
        // assigning the same filter again repeats the call. The constructor's initial value never
        // reaches it.
        when (newValue) {
            PeriodFilter.TODAY -> activity.viewModel.setTransactionsPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> activity.viewModel.setTransactionsPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> activity.viewModel.setTransactionsPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> activity.viewModel.setTransactionsPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> activity.viewModel.showRangePicker()
        }
    }
}
