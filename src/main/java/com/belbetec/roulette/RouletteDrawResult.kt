/*
 * Bundles one draw's outcome: the winning number, prize, wager, detailed results and picked
 * numbers.
 */
package com.belbetec.roulette

import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.results.RouletteResults
import java.math.BigDecimal

data class RouletteDrawResult(
  val winningNumber: RouletteNumber,
  val prize: BigDecimal,
  val wager: BigDecimal,
  val results: RouletteResults,
  val numbers: Set<RouletteNumber>,
)
