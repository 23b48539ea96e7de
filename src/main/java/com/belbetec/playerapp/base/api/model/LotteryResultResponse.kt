/*
 * Carries one lottery draw result read from JSON; all six properties are non-null, so every key
 * must be present.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryResultResponse(
    val lotteryId: Long,
    val lotteryName: String,
    val resultId: Long,
    val numbers: String,
    val win4: String,
    val drawDateAndTime: LotteryDateTimeResponse
)
