/*
 * Holds an optional lottery id and name, parcelable for Android and read from JSON.
 */
package com.belbetec.playerapp.base.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HistoryLotteryResponse(val id: Long?, val name: String?) : Parcelable
