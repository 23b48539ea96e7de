/*
 * Holds the league groups with their events and the selected group, which may be null.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.game.soccer.data.SportGroupWithEvents

data class Leagues(
    val leagues: List<SportGroupWithEvents>,
    val selectedLeagueId: SportGroupWithEvents?,
)
