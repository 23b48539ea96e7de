/*
 * Models a recommendation response as a list of bets, each with an amount, a game, an optional id,
 * optional multipliers, an optional prize and a list of solo bets, where each solo bet is tied to
 * one draw and one lottery. The JsonClass annotations let Moshi find a matching adapter for each
 * type.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TirajMixRecommendationResponse(
    val bets: List<Bet>,
) {
    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: BigDecimal,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?,
        val soloBets: List<SoloBet>,
    )

    /**
     * All nine Ints are non-nullable, so a Multipliers value always carries every one of them;
     * only the whole object is optional within Bet.
     */
    @JsonClass(generateAdapter = true)
    data class Multipliers(
        val p1p1m: Int,
        val p1p2m: Int,
        val p1p3m: Int,
        val p2p1m: Int,
        val p2p2m: Int,
        val p2p3m: Int,
        val p3p1m: Int,
        val p3p2m: Int,
        val p3p3m: Int,
    )

    @JsonClass(generateAdapter = true)
    data class SoloBet(
        val betNumbers: BetNumbersResponse,
        val drawId: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
    )
}
