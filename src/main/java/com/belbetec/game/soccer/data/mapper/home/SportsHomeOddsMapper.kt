/*
 * Turns one sport event into its home-list odd rows.
 */
package com.belbetec.game.soccer.data.mapper.home

import com.belbetec.game.soccer.data.SportEvent

interface SportsHomeOddsMapper {

    fun map(fixture: SportEvent) : SportsHomeOddLines
}
