/*
 * Contract for turning a raw team name string into a SportsTeamName.
 */
package com.belbetec.game.soccer.data.manager.team

interface SportsTeamNameMapper {
    fun mapTeamName(teamName: String): SportsTeamName
}
