/*
 * Describes a rejected-bet message: a type string plus a payload holding a required reason and an
 * optional externalId.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DominoesBetRejectedEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "reason") val reason: String,
        @Json(name = "externalId") val externalId: String?,
    )
}
