/*
 * Shapes the soccer checkout request body in three nested levels (request, checkout and bet), each
 * marked for Moshi to serialize through its own adapter class.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerCheckoutRequest(
    val checkouts: List<Checkout>,
) {
    @JsonClass(generateAdapter = true)
    data class Checkout(
        val acceptOddsChanges: Boolean,
        val bets: List<Bet>,
        val eventId: Int,
    ) {
        @JsonClass(generateAdapter = true)
        data class Bet(
            val oddId: Long,
            @Json(name = "uuid") val uuid: String,
            @Json(name = "amount") val amount: BigDecimal,
            @Json(name = "v") val valueOfOdd: BigDecimal
        )
    }
}
