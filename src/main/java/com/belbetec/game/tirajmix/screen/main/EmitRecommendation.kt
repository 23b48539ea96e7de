/*
 * Maps a recommendation response into the screen's TirajMixRecommendationBets model and sends it
 * on two flows: as a Loaded event and as the current recommendation value. A null response
 * produces the same two emissions as emitNoRecommendation.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.game.tirajmix.screen.recommendation.TirajMixRecommendationBets
import com.belbetec.playerapp.base.api.model.recommendation.TirajMixRecommendationResponse

internal suspend fun TirajMixHomeViewModel.emitRecommendation(response: TirajMixRecommendationResponse?) {
    if (response != null) {
        // Copies each bet field by field. Multipliers stay null when the response has none, and
        // each solo bet keeps its bet numbers, draw id, draw date and lottery.
        val bets = TirajMixRecommendationBets(
            response.bets.map { bet ->
                TirajMixRecommendationBets.Bet(
                    bet.amount,
                    bet.game,
                    bet.id,
                    bet.multipliers?.let { multipliers ->
                        TirajMixRecommendationBets.Multipliers(
                            multipliers.p1p1m,
                            multipliers.p1p2m,
                            multipliers.p1p3m,
                            multipliers.p2p1m,
                            multipliers.p2p2m,
                            multipliers.p2p3m,
                            multipliers.p3p1m,
                            multipliers.p3p2m,
                            multipliers.p3p3m,
                        )
                    },
                    bet.prize,
                    bet.soloBets.map { bet ->
                        TirajMixRecommendationBets.SoloBet(
                            bet.betNumbers,
                            bet.drawId,
                            bet.drawDate,
                            bet.lottery,
                        )
                    },
                )
            }
        )
        // The event goes out before the value, the same order the null branch uses.
        _recommendationEvent.tryEmit(
            TirajMixHomeViewModel.Recommendation.Loaded(
                bets
            )
        )
        _recommendation.tryEmit(bets)
    } else {
        _recommendationEvent.tryEmit(TirajMixHomeViewModel.Recommendation.NoRecommendation)
        _recommendation.tryEmit(null)
    }
}
