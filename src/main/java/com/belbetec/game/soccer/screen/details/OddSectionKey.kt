/*
 * Pairs a bet super-type filter with an odd type; as a data class, equal pairs are equal and hash
 * alike, so it can serve as a key.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter
import com.belbetec.game.soccer.data.mapper.SoccerOddType

data class OddSectionKey(
    val oddFilter: SoccerBetSuperTypeFilter,
    val oddType: SoccerOddType
)
