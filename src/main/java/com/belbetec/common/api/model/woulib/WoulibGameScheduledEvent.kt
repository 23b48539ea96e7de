/*
 * Describes a scheduled-game event as parsed from JSON with Moshi: a type string plus a payload
 * with the start time, the milliseconds left until start and the bets.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class WoulibGameScheduledEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val start: Date,
        val millisecondsToStart: Int,
        val bets: List<Bet>
    )

    /**
     * Fields typed as nullable may be null or absent in the JSON, and the multiplier is read from
     * the key m.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val id: String,
        val user: WoulibUser,
        val amount: BigDecimal,
        @Json(name = "m") val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val autoCashOut: BigDecimal?,
        val currency: String,
        val status: WoulibBetStatus,
        val externalId: String?
    )
}
