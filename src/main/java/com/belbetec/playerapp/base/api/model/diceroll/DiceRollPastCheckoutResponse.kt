/*
 * Holds one past dice-roll checkout read from JSON. The id, user, status, amount, currency,
 * creation time and bet list are required, while prize and updated may be null. Each Bet reuses
 * DiceRollTopBetResponse's Bet and Result types.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiceRollPastCheckoutResponse(
    val id: Int,
    val userId: Int,
    val status: String,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val currency: String,
    val created: Date,
    val updated: Date?,
    val bets: List<Bet>
) {

    @JsonClass(generateAdapter = true)
    data class Bet(
        val gameId: String?,
        val amount: BigDecimal,
        val prize: BigDecimal?,
        val multiplier: BigDecimal?,
        val details: DiceRollTopBetResponse.Bet,
        val result: DiceRollTopBetResponse.Result?
    )
}
