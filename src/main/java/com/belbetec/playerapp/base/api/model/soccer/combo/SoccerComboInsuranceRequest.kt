/*
 * Models the request body for insuring a soccer combo: the stake amount, whether odds changes are
 * accepted, the list of bets and betsToWin.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerComboInsuranceRequest(
    val acceptOddsChanges: Boolean,
    val amount: BigDecimal,
    val bets: List<Bet>,
    val betsToWin: Int,
) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        val eventId: Int,
        val oddId: Long,
        @Json(name = "uuid")
        val uuid: String,
        @Json(name = "v")
        val valueOfOdd: BigDecimal,
    )
}
