/*
 * Turns a recommendation response into the screen's own bet model and publishes it twice: once as
 * a one-off Loaded event and once as the current recommendation value. A null response takes the
 * same path as a missing or failed recommendation.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.game.marriageplus.screen.recommendation.MarriagePlusRecommendationBets
import com.belbetec.playerapp.base.api.model.recommendation.MarriagePlusRecommendationResponse

internal suspend fun MarriagePlusHomeViewModel.onRecommendationLoaded(
    response: MarriagePlusRecommendationResponse?,
) {
    if (response != null) {
        // Copies each response bet field by field, including both draws, so the screen model keeps
        // the response's bet order.
        val bets = MarriagePlusRecommendationBets(response.bets.map { bet ->
            MarriagePlusRecommendationBets.Bet(
                amount = bet.amount,
                betNumbers = bet.betNumbers,
                draw1 = MarriagePlusRecommendationBets.Draw(
                    id = bet.draw1.id,
                    drawDate = bet.draw1.drawDate,
                    lottery = bet.draw1.lottery,
                    winningNumber = bet.draw1.winningNumber,
                ),
                draw2 = MarriagePlusRecommendationBets.Draw(
                    id = bet.draw2.id,
                    drawDate = bet.draw2.drawDate,
                    lottery = bet.draw2.lottery,
                    winningNumber = bet.draw2.winningNumber,
                ),
                game = bet.game,
                id = bet.id,
                multipliers = bet.multipliers?.let {
                    // Only m1 is carried over, and a bet without multipliers keeps null.
                    MarriagePlusRecommendationBets.Multipliers(
                        it.m1,
                    )
                },
                prize = bet.prize,
            )
        })
        // The event comes first and the value second, the same order the other recommendation
        // handlers use.
        _recommendationEvent.tryEmit(MarriagePlusHomeViewModel.Recommendation.Loaded(bets))
        _recommendation.tryEmit(bets)
    } else {
        _recommendationEvent.tryEmit(MarriagePlusHomeViewModel.Recommendation.NoRecommendation)
        _recommendation.tryEmit(null)
    }
}
