/*
 * Builds date ranges for common reporting periods, each an inclusive pair of start and end
 * instants in the device's default time zone. Every companion property is a getter, so each read
 * computes a fresh range from the current clock.
 */
package com.belbetec.base.api.period

import java.util.Calendar
import java.util.Date

data class PeriodHolder(val dateFrom: Date, val dateTo: Date) {

    companion object {
        val TODAY: PeriodHolder
            get() {
                val calendar = Calendar.getInstance()
                return PeriodHolder(calendar.toDayStart().time, calendar.toDayEnd().time)
            }

        val YESTERDAY: PeriodHolder
            get() {
                val calendar = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_YEAR, -1)
                }
                return PeriodHolder(calendar.toDayStart().time, calendar.toDayEnd().time)
            }

        val LAST_7_DAYS: PeriodHolder
            get() {
                val from = Calendar.getInstance().toDayStart().apply {
                    // Minus six days plus today gives seven calendar days; read on the 10th, the
                    // range runs from the 4th at 00:00 to the 10th at 23:59:59.999.
                    add(Calendar.DAY_OF_YEAR, -6)
                }.time

                val to = Calendar.getInstance().toDayEnd().time

                return PeriodHolder(from, to)
            }


        val LAST_MONTH: PeriodHolder
            get() {
                val from = Calendar.getInstance().toDayStart().apply {
                    add(Calendar.MONTH, -1)
                }.time

                val to = Calendar.getInstance().toDayEnd().time

                return PeriodHolder(from, to)
            }
    }
}
