/*
 * Holds one placed bet: its id, table position, bet type, covered numbers and the chip wagered.
 */
package com.belbetec.roulette.game

import com.belbetec.base.api.model.roulette.RouletteBetType

data class RouletteBet(
    val id: String,
    val position: RouletteTablePosition,
    val betName: RouletteBetType,
    val affectedNumbers: Set<RouletteNumber>,
    val wager: RouletteChip
) {
    override fun toString(): String {
        // Joins the number labels rather than their values, so 00 prints as 00, not -1.
        return "Bet: $position - ($betName, ${affectedNumbers.joinToString { it.number }})"
    }
}
