/*
 * Copies each emitted balances state into the dice roll view state's balance field through
 * updateViewState on DiceRollViewModel.
 */
package com.belbetec.game.dice_roll.screen

import com.belbetec.auth.balance.BalancesState
import kotlinx.coroutines.flow.FlowCollector

internal class BalancesCollector(
    private val viewModel: DiceRollViewModel,
) : FlowCollector<BalancesState> {
    override suspend fun emit(balances: BalancesState) {
        viewModel.updateViewState { copy(balance = balances) }
    }
}
