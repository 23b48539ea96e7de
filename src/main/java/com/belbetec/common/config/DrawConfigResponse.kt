/*
 * A draw's id, lottery and draw date, read from JSON by Moshi and passed between Android
 * components through the Parcelize-generated Parcelable.
 */
package com.belbetec.common.config

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DrawConfigResponse(
    val id: Long,
    val lottery: LotteryResponse,
    val drawDate: DrawDateTimeResponse
) : Parcelable
