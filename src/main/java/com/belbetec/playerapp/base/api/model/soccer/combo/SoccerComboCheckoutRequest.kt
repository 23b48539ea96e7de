/*
 * Holds the body of a soccer combo checkout as Moshi-serializable data: an outer request with
 * stake and options, and a nested Bet list item whose odd value travels under the JSON key v.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerComboCheckoutRequest(
    val acceptOddsChanges: Boolean,
    val amount: BigDecimal,
    val bets: List<Bet>,
    val betsToWin: Int,
    val insuranceOptionId: String?
) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        val eventId: Int,
        val oddId: Long,
        @Json(name = "uuid")
        val uuid: String,
        @Json(name = "v")
        val valueOfOdd: BigDecimal
    )
}
