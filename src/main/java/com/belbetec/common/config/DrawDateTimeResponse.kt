/*
 * Holds one draw's date, time-of-day details, two UTC instants and a timezone name, with a
 * Moshi-generated adapter and Parcel and Java serialization support.
 */
package com.belbetec.common.config

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.time.LocalDate
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class DrawDateTimeResponse(
        val date: LocalDate,
        val drawTime: DrawTime,
        val drawDateTimeUtc: Date,
        val displayDrawDateTimeUtc: Date,
        val timezone: String
) : Parcelable, Serializable
