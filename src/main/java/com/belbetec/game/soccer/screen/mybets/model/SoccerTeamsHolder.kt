/*
 * Contract for objects exposing a sport and the names of two teams.
 */
package com.belbetec.game.soccer.screen.mybets.model

import com.belbetec.common.config.Sport

interface SoccerTeamsHolder {
    val sport: Sport
    val team1Name: String
    val team2Name: String
}
