/*
 * Holds a Moshi-parsed event whose type string wraps a payload with step number, cell,
 * multipliers, mine flag and optional next deadlines.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class MinesStepClosedEvent(
    val type: String,
    val payload: Payload,
) {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val number: Int,
        val cell: String,
        @Json(name = "m")
        val multiplier: BigDecimal,
        @Json(name = "nextM")
        val multiplierNext: BigDecimal,
        val mine: Boolean,
        val nextStepCloseTime: Date?,
        val nextStepVoteCloseTime: Date?,
    )
}
