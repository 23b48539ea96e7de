/*
 * Draw history payload: game entries, a required end Date, optional draw time text and a numeric
 * draw id.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DrawHistoryResponse(
    val data: List<GameHistoryResponse>,
    val endTime: Date,
    val drawTime: String?,
    val belbetecDrawId: Long
)
