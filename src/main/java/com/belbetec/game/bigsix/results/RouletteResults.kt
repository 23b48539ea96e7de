/*
 * Wraps result rows as either a Final or an Intermediate outcome, adding wager and prize totals
 * and draw counters; both expose their rows through bets.
 */
package com.belbetec.game.bigsix.results

import java.io.Serializable
import java.math.BigDecimal

sealed class RouletteResults(val bets: List<RouletteResultItem>) : Serializable {
    data class Final(
            private val _bets: List<RouletteResultItem>,
            val totalWager: BigDecimal,
            val totalPrize: BigDecimal,
            val numberOfDraws: Int,
            val drawNumber: Int
    ) : RouletteResults(_bets)

    /**
     * Intermediate has the same fields as Final in a different order, so positional arguments must
     * follow this order.
     */
    data class Intermediate(
            private val _bets: List<RouletteResultItem>,
            val numberOfDraws: Int,
            val drawNumber: Int,
            val totalWager: BigDecimal,
            val totalPrize: BigDecimal
    ) : RouletteResults(_bets)
}
