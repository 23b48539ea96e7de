/*
 * Holds one top-25 bingo bet parsed from JSON: a short player profile, amount, multiplier, prize,
 * and nested winning numbers with the bet.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class BingoTop25BetResponse(
    val player: PlayerShort,
    val amount: BigDecimal,
    val multiplier: BigDecimal,
    val prize: BigDecimal,
    val currency: String?,
    val created: Date?,
    val details: Details
) {
    @JsonClass(generateAdapter = true)
    data class PlayerShort(
        val userId: Long,
        val phone: String?,
        val firstName: String?,
        val lastName: String?,
        val nickname: String?,
        val avatarUrl: String?
    )

    /**
     * Reuses the checkout details Bet type, so a bet here decodes the same way as in checkout
     * pages.
     */
    @JsonClass(generateAdapter = true)
    data class Details(
        val winningNumbers: List<Int>,
        val bet: BingoCheckoutDetailsResponse.Bet
    )
}
