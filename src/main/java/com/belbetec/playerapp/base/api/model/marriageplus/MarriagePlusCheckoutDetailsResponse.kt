/*
 * Moshi model of a checkout reply: a top-level record holding totals, optional transaction ids, a
 * status and a list of bets. Each bet has three optional numbers, exactly two draws, a game and
 * optional multipliers.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Moshi generates this adapter, so non-null fields such as amount, created, id, status and bets
 * must be present in the JSON, or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class MarriagePlusCheckoutDetailsResponse(
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val created: Date,
    val currency: String?,
    val id: Long,
    val prize: BigDecimal?,
    val status: TirajMixCheckoutStatus,
    val bets: List<Bet>
) {
    /**
     * The nested types implement Serializable, but the outer class does not.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val amount: BigDecimal,
        val betNumbers: BetNumbers,
        val draw1: Draw,
        val draw2: Draw,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?
    ) : Serializable

    @JsonClass(generateAdapter = true)
    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    ) : Serializable

    /**
     * winningNumber may be missing or null, so readers must handle a draw without one.
     */
    @JsonClass(generateAdapter = true)
    data class Draw(
        val id: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
        val winningNumber: String?
    ) : Serializable

    /**
     * A bet may carry no Multipliers object at all.
     */
    @JsonClass(generateAdapter = true)
    data class Multipliers(
        val m1: Int
    ) : Serializable
}
