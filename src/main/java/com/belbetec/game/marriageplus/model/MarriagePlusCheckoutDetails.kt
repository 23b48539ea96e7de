package com.belbetec.game.marriageplus.model

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Totals for one checkout; the transaction ids, currency and prize are nullable, so readers must
 * handle their absence.
 */
data class MarriagePlusCheckoutDetails(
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
     * Each bet is tied to two draws, draw1 and draw2; its id, multipliers and prize may be null.
     */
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

    data class Multipliers(
        val m1: Int
    ) : Serializable

    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    )

    /**
     * winningNumber is a nullable String, matching the bet numbers' type.
     */
    data class Draw(
        val id: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse,
        val winningNumber: String?
    ) : Serializable
}
