/*
 * Game-ended event carrying a type string and a payload of game id and multiplier, with the
 * multiplier kept as a BigDecimal for exact decimals.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/** Game-ended event; the JSON field "m" maps to [Payload.multiplier]. */
@JsonClass(generateAdapter = true)
data class WoulibGameEndedEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "id") val id: String,
        @Json(name = "m") val multiplier: BigDecimal,
    )
}
