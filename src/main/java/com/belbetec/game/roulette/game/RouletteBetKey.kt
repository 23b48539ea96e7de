/*
 * Identifies a bet by its type and covered numbers; because numbers is a Set, their order does not
 * affect equality.
 */
package com.belbetec.game.roulette.game

import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType

data class RouletteBetKey(
    val betType: RouletteBetType,
    val numbers: Set<RouletteNumber>
) {
    override fun toString(): String {
        return "RouletteBetKey(betType=$betType, numbers=$numbers)"
    }
}
