/*
 * Holds an event's home-list odd rows, empty when none.
 */
package com.belbetec.game.soccer.data.mapper.home

import com.belbetec.game.soccer.data.OddListLine

data class SportsHomeOddLines(
    val lines: List<OddListLine> = listOf()
)
