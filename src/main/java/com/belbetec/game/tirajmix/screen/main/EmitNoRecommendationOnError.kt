/*
 * When the recommendation request fails, sends a NoRecommendation event and sets the current
 * recommendation to null, the same as when there is none.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.common.api.ApiError

internal suspend fun TirajMixHomeViewModel.emitNoRecommendationOnError(error: ApiError) {
    _recommendationEvent.tryEmit(TirajMixHomeViewModel.Recommendation.NoRecommendation)
    _recommendation.tryEmit(null)
}
