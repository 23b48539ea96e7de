/*
 * Holds a list of recommended lottery bets, each pairing bet numbers, a game type and a BigDecimal
 * amount; both classes are Serializable and marked for Moshi adapters.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class LotteryRecommendationResponse(

    val bets: List<Bet>

) : Serializable {

    @JsonClass(generateAdapter = true)
    data class Bet(

        val betNumbers: BetNumbersResponse,

        val game: GameType,

        val amount: BigDecimal

    ) : Serializable
}
