/*
 * Reduces each incoming bet list to one acceptance state and emits it downstream, so there is
 * exactly one output per input list.
 */
package com.belbetec.game.marriageplus.screen.confirm

import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import kotlinx.coroutines.flow.FlowCollector

internal class AcceptanceStateFlowCollector(
    private val collector: FlowCollector<TirajMixAcceptingState>
) : FlowCollector<List<TirajMixBet>> {
    override suspend fun emit(value: List<TirajMixBet>) {
        // A bet without checkout info counts as not yet rejected.
        collector.emit(
            when {
                // Every bet must carry checkout info with accepted set to true. An empty list also
                // lands here, because all on an empty list is true.
                value.all { it.checkoutInfo?.accepted ?: false } -> TirajMixAcceptingState.AllAccepted
                // This is reached only when some bet is not accepted. For example, one accepted
                // and one rejected bet give SemiAccepted, while two rejected bets fall through to
                // Rejected.
                value.any { it.checkoutInfo?.accepted ?: true } -> TirajMixAcceptingState.SemiAccepted
                else -> TirajMixAcceptingState.Rejected
            }
        )
    }
}
