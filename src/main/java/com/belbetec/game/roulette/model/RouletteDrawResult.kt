/*
 * Bundles one draw's winning number, prize, wager, per-bet results and chosen numbers into a
 * single immutable value.
 */
package com.belbetec.game.roulette.model

import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.results.RouletteResults
import java.math.BigDecimal

data class RouletteDrawResult(
    val winningNumber: RouletteNumber,
    val prize: BigDecimal,
    val wager: BigDecimal,
    val results: RouletteResults,
    val numbers: Set<RouletteNumber>
)
