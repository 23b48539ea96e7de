/*
 * Describes one day's working hours; the day defaults to SUNDAY, and the start and end times are
 * kept as strings that may be null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingHourResponse(
    val dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
    val start: String? = null,
    val end: String? = null
) {
  enum class DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
  }
}
