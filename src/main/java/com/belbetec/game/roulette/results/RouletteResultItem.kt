/*
 * Defines the four kinds of rows on the roulette results list, each tagged with an integer view
 * type that the adapter uses to choose a layout and holder.
 */
package com.belbetec.game.roulette.results

import com.belbetec.game.roulette.game.RouletteNumber
import com.belbetec.game.roulette.model.RouletteResultBet
import java.io.Serializable
import java.math.BigDecimal

sealed class RouletteResultItem(
    val itemType: Int
) : Serializable {
    data class WinningNumber(
        val rouletteNumber: RouletteNumber
    ): RouletteResultItem(TYPE_WINNING_NUMBER)

    data class Prize(
        val prize: BigDecimal,
        val bigSize: Boolean
    ): RouletteResultItem(TYPE_PRIZE)

    object Header: RouletteResultItem(TYPE_HEADER)

    data class Bet(
        val bet: RouletteResultBet
    ): RouletteResultItem(TYPE_BET)


    /**
     * The values must stay distinct, because the adapter maps each one to its own layout and
     * holder.
     */
    companion object {
        const val TYPE_WINNING_NUMBER = 1
        const val TYPE_PRIZE = 2
        const val TYPE_HEADER = 3
        const val TYPE_BET = 4
    }
}
