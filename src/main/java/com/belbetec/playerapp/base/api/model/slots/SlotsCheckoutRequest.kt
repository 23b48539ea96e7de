/*
 * Defines the checkout request body: a game id and its spins, each holding bets with an amount and
 * a pay line id.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SlotsCheckoutRequest(
        val gameId: String,
        val spins: List<Spin>) {
    @JsonClass(generateAdapter = true)
    data class Spin(val bets: List<Bet>) {
        @JsonClass(generateAdapter = true)
        data class Bet(val amount: BigDecimal, val payLineId: String)
    }
}
