/*
 * Writes each emitted balance state into the view model's view state as its balance, keeping the
 * other fields through copy.
 */
package com.belbetec.game.poker.screen

import com.belbetec.auth.balance.BalancesState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class PokerViewModelBalanceCollector(
    private val model: PokerViewModel
) : FlowCollector<BalancesState> {

    override suspend fun emit(value: BalancesState) =
        model._viewState.update { it.copy(balance = value) }
}
