/*
 * Holds one Mines checkout as read from JSON: its stake, an optional prize and refund, the
 * creation time, currency, status, an optional player and a list of bets. Each bet has its own
 * stake and an optional multiplier, autoCashOut, prize, externalId and refund.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class MinesCheckoutDetailsResponse(
    @Json(name = "id")
    val id: Long,
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "prize")
    val prize: BigDecimal?,
    @Json(name = "created")
    val created: Date,
    @Json(name = "bets")
    val bets: List<Bet>,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "user")
    val user: MinesPlayerShort?,
    @Json(name = "refundAmount")
    val refundAmount: BigDecimal?
) {
    /**
     * Only amount is non-nullable here; the other five properties accept null.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        @Json(name = "multiplier")
        val multiplier: BigDecimal?,
        @Json(name = "autoCashOut")
        val autoCashOut: BigDecimal?,
        @Json(name = "amount")
        val amount: BigDecimal,
        @Json(name = "prize")
        val prize: BigDecimal?,
        @Json(name = "externalId")
        val externalId: String?,
        @Json(name = "refundAmount")
        val refundAmount: BigDecimal?
    )
}
