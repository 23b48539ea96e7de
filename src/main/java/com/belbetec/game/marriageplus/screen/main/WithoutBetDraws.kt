/*
 * Removes the draws a bet already uses from a lottery list state, while error and loading states
 * are carried over as they are.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.arch.ViewState
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.model.TirajMixBet

internal fun withoutBetDraws(
    state: ViewState<List<LotteryItem>>,
    bet: TirajMixBet,
): ViewState<List<LotteryItem>> {
    return when (state) {
        is ViewState.Error -> ViewState.Error(state.error)
        ViewState.Loading -> ViewState.Loading
        is ViewState.Success -> ViewState.Success(state.data.filter {
            // For a bet on draws 10 and 12, items 10, 11 and 12 leave only 11. A missing bet leg
            // gives null here.
            !(it.drawId == bet.lotteryBet1?.drawId
                    || it.drawId == bet.lotteryBet2?.drawId)
        })
    }
}
