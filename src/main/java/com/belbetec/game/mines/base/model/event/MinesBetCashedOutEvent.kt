/*
 * Holds a cash-out event: a type string and a payload whose wire keys betId and m fill id and
 * multiplier, with prize optional.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesBetCashedOutEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "betId") val id: String,
        @Json(name = "m") val multiplier: java.math.BigDecimal,
        val prize: java.math.BigDecimal?,
    )
}
