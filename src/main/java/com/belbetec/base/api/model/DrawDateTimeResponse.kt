/*
 * Carries a draw's local date, draw time and UTC instants with a time zone, parsed by Moshi and
 * parcelable.
 */
package com.belbetec.base.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalDate
import java.util.Date

/**
 * Parsing needs the Moshi instance to have adapters for LocalDate and Date, which Moshi does not
 * build in.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DrawDateTimeResponse(
    val date: LocalDate,
    val drawTime: DrawTime,
    val drawDateTimeUtc: Date,
    val displayDrawDateTimeUtc: Date,
    val timezone: String
) : Parcelable
