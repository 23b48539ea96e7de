/*
 * Models a JSON message holding a type string and a payload that wraps one bet; Moshi generates an
 * adapter for each class.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class HiLoBetAcceptedEvent(
    val type: String,
    val payload: Payload
) {

    @JsonClass(generateAdapter = true)
    data class Payload(val bet: Bet)

    /**
     * Only odd, prize and externalId may be null or absent; any other missing field fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: String,
        val user: HiLoUser,
        val amount: BigDecimal,
        val odd: BigDecimal?,
        val prize: BigDecimal?,
        val status: HiLoBetStatus,
        val created: Date,
        val currency: String,
        val externalId: String?,
        val details: HiLoBetDetails
    )
}
