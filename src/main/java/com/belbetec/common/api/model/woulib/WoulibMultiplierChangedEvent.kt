/*
 * Holds a multiplier-change event: a type string plus a payload with a game id and a multiplier,
 * carried in JSON under "m".
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WoulibMultiplierChangedEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "gameId") val gameId: String,
        @Json(name = "m") val multiplier: BigDecimal,
    )
}
