package com.belbetec.game.tirajmix.screen.main

import com.belbetec.common.arch.ViewState
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.tirajbase.model.TirajMixBet

// Drops the lotteries whose draw is already used by one of the bet's two lottery slots.
private suspend fun lotteriesWithoutBetDraws(
    loadState: ViewState<List<LotteryItem>>,
    view: TirajMixBet,
) = when (loadState) {
    is ViewState.Error -> ViewState.Error(loadState.error)
    // Loading and Error pass through unchanged; only a Success list is filtered.
    ViewState.Loading -> ViewState.Loading
    is ViewState.Success -> ViewState.Success(
        loadState.data.filter {
            // An empty slot gives null here, so it removes no lottery that has a draw id.
            it.drawId != view.lotteryBet1?.drawId &&
                it.drawId != view.lotteryBet2?.drawId
        },
    )
}
