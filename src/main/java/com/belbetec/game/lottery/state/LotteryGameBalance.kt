/*
 * Holds a lottery balance that is either a known amount or unavailable.
 */
package com.belbetec.game.lottery.state

import java.math.BigDecimal

sealed class LotteryGameBalance {
    data class Available(val cash: BigDecimal, val points: BigDecimal) : LotteryGameBalance() {
        /**
         * Recomputed from cash and points on each access, e.g. 5 + 3 gives 8.
         */
        val total: BigDecimal get() = cash + points
    }

    object NonAvailable : LotteryGameBalance()
}
