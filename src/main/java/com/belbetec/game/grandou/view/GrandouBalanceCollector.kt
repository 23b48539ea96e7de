/*
 * Each balance emission is written into the view model's state, storing the whole balance and
 * copying its currency out so both fields change together.
 */
package com.belbetec.game.grandou.view

import com.belbetec.auth.balance.BalancesState
import kotlinx.coroutines.flow.FlowCollector

internal class GrandouBalanceCollector(
    private val viewModel: GrandouViewModel
) : FlowCollector<BalancesState> {

    override suspend fun emit(value: BalancesState) {
        viewModel.updateViewState {
            it.copy(
                balance = value,
                currency = value.currencyInfo.currency
            )
        }
    }
}
