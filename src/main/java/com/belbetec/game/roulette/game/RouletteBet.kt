/*
 * Holds one placed roulette bet: its table position, bet type, the numbers it covers and the chip
 * staked on it.
 */
package com.belbetec.game.roulette.game

import com.belbetec.playerapp.base.api.model.roulette.RouletteBetType

data class RouletteBet(
    val id: String,
    val position: RouletteTablePosition,
    val betName: RouletteBetType,
    val affectedNumbers: Set<RouletteNumber>,
    val wager: RouletteChip
) {
    override fun toString(): String {
        // Numbers are joined by their display strings with Kotlin's default ", " separator, e.g.
        // "1, 2".
        return  "Bet: $position - ($betName, ${affectedNumbers.joinToString{number -> number.number}})"
    }
}
