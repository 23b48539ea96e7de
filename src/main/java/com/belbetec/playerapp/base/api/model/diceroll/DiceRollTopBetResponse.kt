/*
 * Describes one top dice-roll bet as read from JSON: the player, amount, prize, multiplier,
 * currency, creation time, and the bet and result symbols nested in Details.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiceRollTopBetResponse(
    val checkoutId: Int?,
    val player: Player,
    val amount: Int,
    val prize: Int,
    val multiplier: Int,
    val currency: String,
    val details: Details,
    val created: Date,
) {
    @JsonClass(generateAdapter = true)
    data class Details(
        val bet: Bet,
        val result: Result,
    )

    @JsonClass(generateAdapter = true)
    data class Bet(
        val symbol: String,
    )

    @JsonClass(generateAdapter = true)
    data class Result(
        val symbols: List<Symbol>,
    )

    @JsonClass(generateAdapter = true)
    data class Symbol(
        val name: String,
    )

    /**
     * Only role, avatarUrl and nickname may be null or absent; the other player fields must be
     * present.
     */
    @JsonClass(generateAdapter = true)
    data class Player(
        val userId: Int,
        val tenantId: String,
        val phone: String,
        val role: String?,
        val avatarUrl: String?,
        val nickname: String?,
    )
}
