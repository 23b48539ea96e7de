/*
 * Splits a balance into withdrawable and playable parts after deducting the wagers total, and
 * neither returned part is ever below zero.
 */
package com.belbetec.game.lottery

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.util.orZero
import com.belbetec.game.lottery.state.LotteryGameBalance
import java.math.BigDecimal

internal object LotteryBalanceCombiner {

    fun combine(state: BalancesState, total: LotteryWagersTotal): LotteryGameBalance.Available {
        val wagersTotal = total.total.orZero()
        var readyToWithdraw = state.balanceResponse.readyToWithdraw
        // The playable part is availableToPlay minus readyToWithdraw minus wagers; for example,
        // 100 - 30 - 20 gives 50 playable and leaves 30 withdrawable.
        var availableAmount = state.balanceResponse.availableToPlay
            .subtract(readyToWithdraw)
            .subtract(wagersTotal)

        // Wagers exceeding the playable amount are taken from the withdrawable part
        if (availableAmount < BigDecimal.ZERO) {
            readyToWithdraw = readyToWithdraw.add(availableAmount)
            availableAmount = BigDecimal.ZERO
        }

        // For example, 100, 30 and 80 give -50, so withdrawable drops to 30 - 50 = -20 above and
        // is raised to 0 here.
        if (readyToWithdraw < BigDecimal.ZERO) {
            readyToWithdraw = BigDecimal.ZERO
        }

        return LotteryGameBalance.Available(readyToWithdraw, availableAmount)
    }
}
