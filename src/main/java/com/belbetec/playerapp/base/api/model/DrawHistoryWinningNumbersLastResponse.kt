/*
 * Carries one draw's id, winning number and date, plus the nullable nextId and prevId, which Moshi
 * converts to and from JSON.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.DrawDateTimeResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawHistoryWinningNumbersLastResponse(
    val drawId: Long,
    val nextId: Long?,
    val prevId: Long?,
    val winningNumber: String,
    val drawDate: DrawDateTimeResponse,
)
