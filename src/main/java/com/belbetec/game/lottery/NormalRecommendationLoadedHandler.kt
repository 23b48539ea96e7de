/*
 * Turns a recommendation response into adapter bets and publishes them twice: as a one-off Loaded
 * event tagged Normal, and as the current recommendation. A null response instead emits
 * NoRecommendation and clears the current value.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBet
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets
import com.belbetec.playerapp.base.api.model.recommendation.LotteryRecommendationResponse

internal class NormalRecommendationLoadedHandler(
    private val model: LotteryActivityViewModel,
) {

    fun handle(response: LotteryRecommendationResponse?) {
        if (response != null) {
            // Copies each response bet's numbers, game and amount into an adapter bet, keeping the
            // response order.
            val bets = response.bets.map {
                LotteryRecommendationBet(
                    it.betNumbers,
                    it.game,
                    it.amount,
                )
            }

            val lotteryRecommendationBets = LotteryRecommendationBets(bets)

            model._recommendationEvent.tryEmit(
                LotteryRecommendation.Loaded(LotteryRecommendationType.Normal, lotteryRecommendationBets),
            )
            model._recommendation.tryEmit(lotteryRecommendationBets)
        } else {
            // Null means there is nothing to show, so the event is emitted first and the current
            // value is then reset.
            model._recommendationEvent.tryEmit(LotteryRecommendation.NoRecommendation)
            model._recommendation.tryEmit(null)
        }
    }
}
