/*
 * Holds one draw's history: its game entries, draw type, end time, optional draw time and numeric
 * id.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DrawHistoryResponse(
    val data: List<GameHistoryResponse>,
    val drawType: DrawType,
    val endTime: Date,
    val drawTime: String?,
    val belbetecDrawId: Long
)
