/*
 * Holds one recommended bet ready for display. It keeps formatted strings for the event, date,
 * receipt note, prize multipliers and payouts, the raw BigDecimal values behind them, the response
 * bet it came from, and its sport.
 */
package com.belbetec.game.soccer.screen.recommendation

import com.belbetec.common.config.Sport
import com.belbetec.playerapp.base.api.model.recommendation.LotoFootRecommendationResponse

import java.io.Serializable
import java.math.BigDecimal

/**
 * The fields numbered 1, 2 and 3 describe the same three lottery prize tiers. Serializable lets
 * the whole bet be passed as a single value.
 */
data class LotoFootRecommendationBet(
    val receiptNote: String,
    val eventName: String, // "Home Team versus Away Team" string
    val amount: BigDecimal,
    val multiplier: BigDecimal,
    val number: String,
    val hasRegulation: Boolean,

    val lotteryMultiplier1: String,
    val lotteryMultiplier2: String,
    val lotteryMultiplier3: String,
    val lotteryM1: BigDecimal,
    val lotteryM2: BigDecimal,
    val lotteryM3: BigDecimal,

    val multiplier1: String,
    val multiplier2: String,
    val multiplier3: String,

    val payout1: String,
    val payout2: String,
    val payout3: String,
    val matchDate: String,

    val orig: LotoFootRecommendationResponse.Bet,
    val sport: Sport
) : Serializable
