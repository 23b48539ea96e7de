/*
 * Signals that there is no recommendation by sending a NoRecommendation event, then setting the
 * current recommendation to null.
 */
package com.belbetec.game.tirajmix.screen.main

internal suspend fun TirajMixHomeViewModel.emitNoRecommendation() {
    _recommendationEvent.tryEmit(TirajMixHomeViewModel.Recommendation.NoRecommendation)
    _recommendation.tryEmit(null)
}
