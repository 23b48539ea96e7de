/*
 * Bet type plus number set, compared by value as a data class.
 */
package com.belbetec.roulette.game

import com.belbetec.base.api.model.roulette.RouletteBetType

data class RouletteBetKey(
    val betType: RouletteBetType,
    val numbers: Set<RouletteNumber>
)
