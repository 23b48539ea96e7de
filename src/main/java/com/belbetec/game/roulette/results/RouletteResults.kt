/*
 * Wraps the results rows either as a final summary carrying wager, prize and draw totals, or as an
 * intermediate list without them.
 */
package com.belbetec.game.roulette.results

import java.io.Serializable
import java.math.BigDecimal

sealed class RouletteResults(val bets: List<RouletteResultItem>) : Serializable {
    data class Final(
        private val _bets: List<RouletteResultItem>,
        val totalWager : BigDecimal,
        val totalPrize: BigDecimal,
        val numberOfDraws: Int,
    ) : RouletteResults(_bets)

    data class Intermediate(
        private val _bets: List<RouletteResultItem>
    ) : RouletteResults(_bets)
}
