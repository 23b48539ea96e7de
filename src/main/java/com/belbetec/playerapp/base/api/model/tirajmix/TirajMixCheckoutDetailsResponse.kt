/*
 * Describes a checkout as Moshi reads it through generated adapters: the checkout holds bets, each
 * bet holds solo bets, and each solo bet points to a draw and a lottery. Nullable properties may
 * be null, while non-null ones such as amount, created, status and bets must be present.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class TirajMixCheckoutDetailsResponse(
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val created: Date,
    val id: Long,
    val prize: BigDecimal?,
    val status: TirajMixCheckoutStatus,
    val bets: List<Bet>,
) {
    /**
     * id, multipliers and prize may be null, but soloBets is required; an empty list still parses.
     */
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
     * All nine Ints are non-null, so a multipliers object without any one of them fails to parse,
     * while Bet can omit the whole object.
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

    /**
     * Every field here is required; no solo bet parses without its numbers, draw id, draw date and
     * lottery.
     */
    @JsonClass(generateAdapter = true)
    data class SoloBet(
        val betNumbers: BetNumbersResponse,
        val drawId: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
    )
}
