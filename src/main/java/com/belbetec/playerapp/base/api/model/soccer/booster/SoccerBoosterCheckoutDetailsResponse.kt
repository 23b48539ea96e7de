/*
 * Data classes describing a soccer booster checkout, read from JSON through Moshi adapters
 * generated at compile time. The outer class holds the checkout's amount, prize, status and
 * transaction references, plus a list of bets. Each bet nests its event, its odd details and a
 * lottery booster, which in turn nests its draw. Any non-null property missing from the JSON makes
 * the generated adapter throw, so nullability here sets what the server may omit.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.api.model.soccer.SportCheckoutEventResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * amount, bets, created, id and status are required; prize and both transaction UUIDs are nullable
 * and may be absent.
 */
@JsonClass(generateAdapter = true)
data class SoccerBoosterCheckoutDetailsResponse(
    val acceptOddsChanges: Boolean?,
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val bets: List<Bet>,
    val created: Date,
    val id: Long,
    val prize: BigDecimal?,
    val status: SoccerCheckoutStatus,
    val betTransactionUuid: String?,
    val winTransactionUuid: String?,
) {
    /**
     * updatedOdd is nullable next to the required odd, and every bet must carry one
     * lotteryBooster.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: BigDecimal,
        val event: SportCheckoutEventResponse,
        val created: Date,
        val id: Long,
        val odd: BigDecimal,
        val oddDetails: OddDetails,
        val prize: BigDecimal?,
        val refundTransactionUuid: String?,
        val status: SoccerCheckoutBetStatus,
        val updatedOdd: BigDecimal?,
        val lotteryBooster: LotteryBooster,
    )

    @JsonClass(generateAdapter = true)
    data class OddDetails(
        @Json(name = "pid") val playerId: String?,
        @Json(name = "pname") val playerName: String?,
        @Json(name = "ascore") val awayScore: Int?,
        @Json(name = "hscore") val homeScore: Int?,
        @Json(name = "marg") val margin: Int?,
        @Json(name = "m") val market: Market,
        @Json(name = "o") val outcome: Outcome?,
        @Json(name = "tot") val total: Double?,
        @Json(name = "handicap") val handicap: BigDecimal?,
    )

    /**
     * The JSON keys m1, m2 and m3 are required decimals, while betResult1 to betResult3 are
     * nullable.
     */
    @JsonClass(generateAdapter = true)
    data class LotteryBooster(
        val draw: LotteryDraw,
        val number: String,
        @Json(name = "m1") val lotteryM1: BigDecimal,
        @Json(name = "m2") val lotteryM2: BigDecimal,
        @Json(name = "m3") val lotteryM3: BigDecimal,
        val betResult1: SoccerBetResult?,
        val betResult2: SoccerBetResult?,
        val betResult3: SoccerBetResult?,
    )

    /**
     * winningNumber is nullable, so a draw parses even when the JSON holds no winning number.
     */
    @JsonClass(generateAdapter = true)
    data class LotteryDraw(
        val id: Long,
        val lottery: LotteryResponse,
        val drawDate: DrawDateTimeResponse,
        val winningNumber: String?,
    )
}
