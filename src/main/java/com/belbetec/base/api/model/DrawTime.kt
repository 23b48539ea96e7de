/*
 * Parcelable, JSON-mapped draw slot pairing a time with its displayed time and name.
 */
package com.belbetec.base.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.LocalTime

@Parcelize
@JsonClass(generateAdapter = true)
data class DrawTime(
    val time: LocalTime,
    val displayTime: LocalTime,
    val timeName: String,
) : Parcelable
