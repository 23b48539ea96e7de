/*
 * Moshi model of an event with a type string and a payload of bet id, BigDecimal amount, currency
 * and optional externalId. The JSON key betId maps to id.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WoulibBetAcceptedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "betId")
        val id: String,
        @Json(name = "amount")
        val amount: BigDecimal,
        @Json(name = "currency")
        val currency: String,
        @Json(name = "externalId")
        val externalId: String?
    )
}
