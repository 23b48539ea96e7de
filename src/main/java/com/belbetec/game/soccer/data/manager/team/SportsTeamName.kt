/*
 * Pairs an original team name with a display name and optional city.
 */
package com.belbetec.game.soccer.data.manager.team

data class SportsTeamName(
    val origTeamName: String,
    val teamName: String,
    val cityName: String? = null
) {
    fun getTeamName(useTeamName: Boolean = true): String {
        return if (useTeamName) teamName else origTeamName
    }
}
