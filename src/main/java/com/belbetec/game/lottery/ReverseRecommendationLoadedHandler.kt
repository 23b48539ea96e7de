/*
 * Follows the same steps as the normal recommendation handler, but the Loaded event is tagged
 * Reverse and the loading state is set to false after either branch. It does not call an
 * onFinished callback; the reverse failed and finished handlers in this package do.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.recommendation.LotteryRecommendationType
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBet
import com.belbetec.game.lottery.recommendation.adapter.LotteryRecommendationBets
import com.belbetec.playerapp.base.api.model.recommendation.LotteryRecommendationResponse

internal class ReverseRecommendationLoadedHandler(
    private val model: LotteryActivityViewModel,
) {

    fun handle(response: LotteryRecommendationResponse?) {
        if (response != null) {
            val bets = response.bets.map {
                LotteryRecommendationBet(
                    it.betNumbers,
                    it.game,
                    it.amount,
                )
            }

            val lotteryRecommendationBets = LotteryRecommendationBets(bets)

            model._recommendationEvent.tryEmit(
                LotteryRecommendation.Loaded(LotteryRecommendationType.Reverse, lotteryRecommendationBets),
            )
            model._recommendation.tryEmit(lotteryRecommendationBets)
        } else {
            model._recommendationEvent.tryEmit(LotteryRecommendation.NoRecommendation)
            model._recommendation.tryEmit(null)
        }
        // Runs after either branch, so the loading state is cleared whether or not a
        // recommendation was returned.
        model.isDataLoadingState.postValue(false)
    }
}
