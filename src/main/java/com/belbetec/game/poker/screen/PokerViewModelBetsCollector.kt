/*
 * Writes each emitted list of poker bets into the view model's view state as myBetHistory,
 * replacing the previous list.
 */
package com.belbetec.game.poker.screen

import com.belbetec.game.poker.screen.model.PokerBet
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PokerViewModelBetsCollector(
    private val model: PokerViewModel
) : FlowCollector<List<PokerBet>> {

    override suspend fun emit(value: List<PokerBet>) =
        model._viewState.update { it.copy(myBetHistory = value) }
}
