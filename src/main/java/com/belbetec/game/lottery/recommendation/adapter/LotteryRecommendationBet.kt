/*
 * Holds one recommended bet (its numbers, game and amount) as a value object that Java
 * serialization can write.
 */
package com.belbetec.game.lottery.recommendation.adapter

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType

import java.io.Serializable
import java.math.BigDecimal

data class LotteryRecommendationBet(
    val betNumbers: BetNumbersResponse,
    val game: GameType,
    val amount: BigDecimal
): Serializable
