/*
 * When no recommendation exists, signals no recommendation and clears the held recommendation to
 * null.
 */
package com.belbetec.game.marriageplus.screen.main

internal suspend fun MarriagePlusHomeViewModel.onRecommendationMissing() {
    _recommendationEvent.tryEmit(MarriagePlusHomeViewModel.Recommendation.NoRecommendation)
    _recommendation.tryEmit(null)
}
