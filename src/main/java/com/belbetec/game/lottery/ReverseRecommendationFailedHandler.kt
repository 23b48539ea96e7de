/*
 * On a failed reverse recommendation request, emits NoRecommendation, clears the current
 * recommendation, posts false to the loading state and then invokes onFinished.
 */
package com.belbetec.game.lottery

import com.belbetec.common.api.ApiError

internal class ReverseRecommendationFailedHandler(
    private val model: LotteryActivityViewModel,
    private val onFinished: () -> Unit,
) {

    fun handle(error: ApiError) {
        model._recommendationEvent.tryEmit(LotteryRecommendation.NoRecommendation)
        model._recommendation.tryEmit(null)

        model.isDataLoadingState.postValue(false)
        onFinished()
    }
}
