/*
 * A JSON model for a step-closed event: a type string plus a nested payload, where the JSON keys m
 * and nextM map to the two multipliers and only mineRisk and nextStepCloseTime may be null.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class MinesSocialStepClosedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    internal data class Payload(
        val number: Int,
        val cell: String,
        @Json(name = "m") val multiplier: BigDecimal,
        @Json(name = "nextM") val multiplierNext: BigDecimal,
        val mine: Boolean,
        val mineRisk: BigDecimal?,
        val nextStepCloseTime: Date?
    )
}
