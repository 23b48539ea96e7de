/*
 * Models the rows of a roulette results list as four variants, each fixed to an integer view type.
 */
package com.belbetec.roulette.results

import com.belbetec.roulette.RouletteResultBet
import com.belbetec.roulette.game.RouletteNumber
import java.math.BigDecimal

/**
 * The four constants must stay distinct: the adapter inflates a layout per value and throws on any
 * other.
 */
sealed class RouletteResultItem(val itemType: Int) {
    companion object {
        const val TYPE_WINNING_NUMBER = 1
        const val TYPE_PRIZE = 2
        const val TYPE_HEADER = 3
        const val TYPE_BET = 4
    }

    data class WinningNumber(val rouletteNumber: RouletteNumber) : RouletteResultItem(TYPE_WINNING_NUMBER)
    data class Prize(val prize: BigDecimal, val bigSize: Boolean) : RouletteResultItem(TYPE_PRIZE)
    object Header : RouletteResultItem(TYPE_HEADER)
    data class Bet(val bet: RouletteResultBet) : RouletteResultItem(TYPE_BET)
}
