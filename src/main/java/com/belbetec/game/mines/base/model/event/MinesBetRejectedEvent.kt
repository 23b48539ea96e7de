/*
 * Holds a bet rejection event: a type string and a payload with a required reason and an optional
 * externalId.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesBetRejectedEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "reason") val reason: String,
        @Json(name = "externalId") val externalId: String?,
    )
}
