/*
 * Serializable wrapper holding the recommended bets, passed through a dialog's arguments bundle.
 */
package com.belbetec.game.soccer.screen.recommendation

import java.io.Serializable

data class LotoFootRecommendationBets(
    val bets: List<LotoFootRecommendationBet>
) : Serializable
