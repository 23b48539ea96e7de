/*
 * A failed recommendation load signals no recommendation, then clears the held recommendation to
 * null.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.api.ApiError

internal suspend fun MarriagePlusHomeViewModel.onRecommendationFailed(e: ApiError) {
    _recommendationEvent.tryEmit(MarriagePlusHomeViewModel.Recommendation.NoRecommendation)
    _recommendation.tryEmit(null)
}
