/*
 * Builds a LotteryWagersTotal from the holder's wager sum and that sum multiplied by the number of
 * selected lotteries.
 */
package com.belbetec.game.lottery

import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.lottery.datasource.wager.LotteryWagersHolder

import java.math.BigDecimal

private suspend fun wagersTotal(wagersHolder: LotteryWagersHolder, selectionClone: List<LotteryItem>):
        LotteryWagersTotal {
    val wagerSum = wagersHolder.sum
    // An empty selection counts as one lottery. With sum 2, three lotteries give a total of 6, and
    // none gives 2.
    val lotteryCount = BigDecimal.valueOf(selectionClone.size.coerceAtLeast(1).toLong())
    val total = wagerSum * lotteryCount

    return LotteryWagersTotal(wagerSum, total)
}
