/*
 * Models each kind of row in a Big Six result list as a sealed, serializable hierarchy, where
 * every subclass passes a fixed integer itemType taken from the companion constants.
 */
package com.belbetec.game.bigsix.results

import com.belbetec.game.bigsix.BigSixResultBet
import com.belbetec.game.bigsix.game.BigSixNumber
import java.io.Serializable
import java.math.BigDecimal

sealed class RouletteResultItem(val itemType: Int) : Serializable {

    companion object {
        /**
         * The four values are distinct, so itemType alone tells Header, WinningNumber, Bet and
         * Prize apart.
         */
        const val TYPE_WINNING_NUMBER = 1
        const val TYPE_PRIZE = 2
        const val TYPE_HEADER = 3
        const val TYPE_BET = 4
    }

    data class Header(val numberOfDraws: Int, val currentDraw: Int) : RouletteResultItem(TYPE_HEADER)
    data class WinningNumber(
            val rouletteNumber: BigSixNumber,
            val currentSpin: Int,
            val countOfSpins: Int
    ) : RouletteResultItem(TYPE_WINNING_NUMBER)

    data class Bet(val bet: BigSixResultBet) : RouletteResultItem(TYPE_BET)
    data class Prize(val prize: BigDecimal, val bigSize: Boolean) : RouletteResultItem(TYPE_PRIZE)
}
