/*
 * Rejection event with a type and a nested payload holding a required reason and an optional
 * externalId, both read by generated adapters.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HiLoBetRejectedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    public data class Payload(
        @Json(name = "reason")
        val reason: String,
        @Json(name = "externalId")
        val externalId: String?
    )
}
