/*
 * Represents recommendation state as a closed set, so a when over it needs no else branch; the
 * loaded state carries the recommendation type together with its bets.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets

sealed class LotteryRecommendation {
    object NoRecommendation : LotteryRecommendation()
    data class Loaded(
        val type: LotteryRecommendationType,
        val recommendation: LotteryRecommendationBets,
    ) : LotteryRecommendation()
}
