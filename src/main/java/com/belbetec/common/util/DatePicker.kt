/*
 * Shows a Material date-range picker preselected with a given range and returns the confirmed
 * start and end as Dates.
 */
package com.belbetec.common.util

import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date

object DatePicker {

    const val TAG = "DATE_PICKER"

    /**
     * Dates travel as epoch milliseconds both ways; onPicked fires only on the positive button,
     * never on cancel.
     */
    fun FragmentManager.showDateRangePicker(
        startDate: Date,
        endDate: Date,
        onPicked: (Date, Date) -> Unit,
    ) {
        MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(
                Pair(startDate.time, endDate.time),
            ).build()
            .apply {
                addOnPositiveButtonClickListener {
                    onPicked(
                        Date(it.first),
                        Date(it.second),
                    )
                }
            }
            .show(this, TAG)
    }
}
