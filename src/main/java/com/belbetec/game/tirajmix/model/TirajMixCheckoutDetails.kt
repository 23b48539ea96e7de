package com.belbetec.game.tirajmix.model

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import java.math.BigDecimal
import java.util.Date

/**
 * Money values use BigDecimal so sums stay exact; prize and both transaction ids are nullable and
 * must be checked before use.
 */
data class TirajMixCheckoutDetails(
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val winTransactionId: Long?,
    val created: Date,
    val id: Long,
    val prize: BigDecimal?,
    val status: TirajMixCheckoutStatus,
    val bets: List<Bet>
) {

    data class Bet(
        val amount: BigDecimal,
        val game: TirajMixGame,
        val id: Long?,
        val multipliers: Multipliers?,
        val prize: BigDecimal?,
        val soloBets: List<SoloBet>
    )

    /**
     * Each number may be null on its own; nothing here requires any to be set.
     */
    data class BetNumbers(
        val firstNumber: String?,
        val secondNumber: String?,
        val thirdNumber: String?
    )

    /**
     * The nine Int fields cannot be null; only the whole Multipliers on Bet is optional.
     */
    data class Multipliers(
        val p1p1m: Int,
        val p1p2m: Int,
        val p1p3m: Int,
        val p2p1m: Int,
        val p2p2m: Int,
        val p2p3m: Int,
        val p3p1m: Int,
        val p3p2m: Int,
        val p3p3m: Int
    )

    data class SoloBet(
        val betNumbers: BetNumbers,
        val drawId: Long,
        val drawDate: DrawDateTimeResponse,
        val lottery: LotteryResponse
    )
}
