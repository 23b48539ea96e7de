/*
 * Holds one day's working hours as parsed from JSON: a weekday that defaults to Sunday, and
 * optional start and end strings kept as received.
 */
package com.belbetec.playerapp.base.api.model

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
