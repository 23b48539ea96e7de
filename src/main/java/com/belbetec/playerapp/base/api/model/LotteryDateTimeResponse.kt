/*
 * Holds the dates and times of one lottery draw, and can be parcelled and mapped to JSON.
 */
package com.belbetec.playerapp.base.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class LotteryDateTimeResponse(
    val date: LocalDate,
    val endTime: LocalTime,
    val startTime: LocalTime?,
    val timeName: String?,
    val timezone: String,
    val dateTimeUtc: Date,
    val displayDateTimeUtc: Date,
    val displayTime: LocalTime
) : Parcelable {
    /**
     * This uses the device's default zone rather than the timezone field, so a draw at 23:30 UTC
     * gives the next day in UTC+1.
     */
    val localDateForResults: LocalDate
        get() = displayDateTimeUtc.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}
