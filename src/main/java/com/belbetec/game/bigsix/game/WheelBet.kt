/*
 * Holds one placed bet: its id, board position, section type, covered numbers and chip wager.
 */
package com.belbetec.game.bigsix.game

import com.belbetec.game.bigsix.WheelSectionType

data class WheelBet(
    val id: String,
    val position: RouletteTablePosition,
    val betName: WheelSectionType,
    val affectedNumbers: Set<BigSixNumber>,
    val wager: BigSixChip
) {
    /**
     * Covered numbers print as their number strings, separated by commas.
     */
    override fun toString(): String {
        return "Bet: $position - ($betName, ${affectedNumbers.joinToString { it.number }})"
    }
}
