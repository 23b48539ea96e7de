/*
 * Carries one draw's configuration from JSON via Moshi, parcelable on Android.
 */
package com.belbetec.base.api.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only drawName may be null or absent; any other missing or null field fails parsing.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DrawConfigResponse(
    val id: Long,
    val drawName: String?,
    val lottery: LotteryResponse,
    val drawType: DrawType,
    val drawDate: DrawDateTimeResponse,
    val games: List<GameConfigResponse>,
) : Parcelable
