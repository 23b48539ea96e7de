/*
 * Presents a recommendation bet as a SoccerTeamsHolder. Each getter reads the team names or the
 * sport from the bet whenever it is called, so no values are stored.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.game.soccer.screen.recommendation.LotoFootRecommendationBet

class BoosterNumberTeamsHolder(
    private val bet: LotoFootRecommendationBet,
) : SoccerTeamsHolder {
    override val team1Name: String
        get() = bet.orig.event.homeTeamName
    override val team2Name: String
        get() = bet.orig.event.awayTeamName
    override val sport: Sport
        get() = bet.sport
}
