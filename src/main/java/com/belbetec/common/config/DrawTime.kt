/*
 * Describes a draw's time of day: the actual time, the time to display, and a name that the
 * mapping passes on to LotteryItem.
 */
package com.belbetec.common.config

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.time.LocalTime

@Parcelize
@JsonClass(generateAdapter = true)
data class DrawTime(
        val time: LocalTime,
        val displayTime: LocalTime,
        val timeName: String
) : Parcelable, Serializable
