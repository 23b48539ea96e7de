/*
 * Models one row of a dominoes top-25 bets list for Moshi: who bet, the stake, multiplier and
 * prize, an optional currency and time, and the bet paired with its game result.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.DominoesBetDetails
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class DominoesTop25BetResponse(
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
     * Keeps the bet and its result together as one required nested JSON object.
     */
    @JsonClass(generateAdapter = true)
    data class Details(
        val bet: DominoesBetDetails,
        val result: GameResult
    )
}
