/*
 * Summarises a list of wager items for display; the private constructor means instances come only
 * from holderFrom.
 */
package com.belbetec.game.lottery.datasource.wager

import com.belbetec.playerapp.base.api.model.app.WagerItem

import java.math.BigDecimal

class LotteryWagersHolder private constructor(
    val wagers: List<WagerItem>,
    val isValid: Boolean,
    val sum: BigDecimal,
    val autoMaryaj: Boolean,
) {
    companion object {
        /**
         * Only WagerItem.Wager entries count. For example, wagers of 10, 20 and 5 points with one
         * wrong give a sum of 35 and isValid false. autoMaryaj is true when at least two wagers
         * are checked.
         */
        fun holderFrom(wagers: List<WagerItem>): LotteryWagersHolder {
            val wagerItemsFilteredByType: List<WagerItem.Wager> = wagers.filterIsInstance<WagerItem.Wager>()
            val invalid = wagerItemsFilteredByType.any { it.wrong }
            val pointsSum = wagerItemsFilteredByType.sumOf { it.points.intValue }
            val checkedWagers = wagerItemsFilteredByType.count { it.checked }

            return LotteryWagersHolder(
                wagers,
                !invalid,
                pointsSum.toBigDecimal(),
                checkedWagers >= 2
            )
        }
    }
}
