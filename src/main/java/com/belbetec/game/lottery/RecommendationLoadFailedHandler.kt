/*
 * On a failed recommendation request, emits NoRecommendation and clears the current
 * recommendation, like the null-response branch of the loaded handlers.
 */
package com.belbetec.game.lottery

import com.belbetec.common.api.ApiError

internal class RecommendationLoadFailedHandler(
    private val model: LotteryActivityViewModel,
) {

    fun handle(apiError: ApiError) {
        model._recommendationEvent.tryEmit(LotteryRecommendation.NoRecommendation)
        model._recommendation.tryEmit(null)
    }
}
