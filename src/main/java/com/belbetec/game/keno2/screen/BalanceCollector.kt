/*
 * Copies each balance state emitted by a collected flow into the balance field of the Keno view
 * state.
 */
package com.belbetec.game.keno2.screen

import com.belbetec.auth.balance.BalancesState
import kotlinx.coroutines.flow.FlowCollector

internal class BalanceCollector(private val model: Keno2ViewModel) : FlowCollector<BalancesState> {

    override suspend fun emit(value: BalancesState) {
        model.updateViewState { it.copy(balance = value) }
    }

}
