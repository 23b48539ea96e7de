/*
 * Models the started-game event: a type string and a payload whose id, optional multiplier and
 * bets map to JSON. In the JSON, each multiplier is read and written under the key m.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WoulibGameStartedEvent (
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload (
        val id: String,
        @Json(name = "m")
        val multiplier: BigDecimal?,
        val bets: List<Bet>
    ) {
        /**
         * A single bet inside the payload. Its own multiplier, prize, autoCashOut and externalId
         * may be null.
         */
        @JsonClass(generateAdapter = true)
        data class Bet (
            val id: String,
            val user: WoulibUser,
            val amount: BigDecimal,
            @Json(name = "m")
            val multiplier: BigDecimal?,
            val prize: BigDecimal?,
            val autoCashOut: BigDecimal?,
            val currency: String,
            val status: WoulibBetStatus,
            val externalId: String?
        )
    }
}
