/*
 * Holds a list of recommended bets, each pairing two draws with an amount, bet numbers and a game,
 * plus an optional id, multipliers and prize. The nested types implement Serializable and are read
 * and written by Moshi adapters.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MarriagePlusRecommendationResponse(
    val bets: List<Bet>
) {
    
    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: BigDecimal,
        val betNumbers: BetNumbersResponse,
        val draw1: Draw,
        val draw2: Draw,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?
    ) : Serializable
    
    @JsonClass(generateAdapter = true)
    data class Draw(
        val id: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
        val winningNumber: String?
    ) : Serializable
    
    @JsonClass(generateAdapter = true)
    data class Multipliers(
        val m1: Int
    ) : Serializable
    
}
