/*
 * Holds a tennis match's home and away score as a plain pair of integers.
 */
package com.belbetec.game.soccer.screen.event.home

data class TennisScore(
    val homeScore: Int,
    val awayScore: Int
)
