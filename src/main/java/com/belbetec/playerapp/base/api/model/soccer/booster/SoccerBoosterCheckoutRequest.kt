/*
 * Models the JSON body for a soccer booster checkout. A request holds a list of checkouts, and
 * each checkout holds bets plus an odds-change flag. Moshi adapters cover each level, and
 * valueOfOdd travels under the JSON key "v".
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerBoosterCheckoutRequest(
    val checkouts: List<Checkout>
) {
    @JsonClass(generateAdapter = true)
    data class Checkout(val bets: List<Bet>, val acceptOddsChanges: Boolean)

    @JsonClass(generateAdapter = true)
    data class Bet(
        val eventId: Int,
        val oddId: Long,
        val uuid: String,
        @Json(name = "v") val valueOfOdd: BigDecimal,
        val drawId: Long,
        val lotteryNumber: String,
        val amount: BigDecimal
    )
}
