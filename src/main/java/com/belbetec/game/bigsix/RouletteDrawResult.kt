/*
 * Holds one draw: the winning number and its symbol index, the prize and the wager, the results
 * and the numbers bet.
 */
package com.belbetec.game.bigsix

import com.belbetec.game.bigsix.game.BigSixNumber
import com.belbetec.game.bigsix.results.RouletteResults
import java.math.BigDecimal

data class RouletteDrawResult(
    val winningNumber: BigSixNumber,
    val winningSymbolIndex: Int,
    val prize: BigDecimal,
    val wager: BigDecimal,
    val results: RouletteResults,
    val numbers: Set<BigSixNumber>,
)
