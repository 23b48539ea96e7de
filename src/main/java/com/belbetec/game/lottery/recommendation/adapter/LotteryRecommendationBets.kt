/*
 * Wraps a list of recommended bets in one object that Java serialization can write.
 */
package com.belbetec.game.lottery.recommendation.adapter

import java.io.Serializable

data class LotteryRecommendationBets(
    val bets: List<LotteryRecommendationBet>
) : Serializable
