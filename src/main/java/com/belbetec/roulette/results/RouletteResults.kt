/*
 * Holds a serializable results list, either intermediate or final; only the final variant adds
 * total wager, total prize and number of draws.
 */
package com.belbetec.roulette.results

import java.io.Serializable
import java.math.BigDecimal

sealed class RouletteResults(val bets: List<RouletteResultItem>) : Serializable {
    data class Intermediate(private val _bets: List<RouletteResultItem>) : RouletteResults(_bets)
    data class Final(private val _bets: List<RouletteResultItem>, val totalWager: BigDecimal, val totalPrize: BigDecimal, val numberOfDraws: Int) : RouletteResults(_bets)
}
