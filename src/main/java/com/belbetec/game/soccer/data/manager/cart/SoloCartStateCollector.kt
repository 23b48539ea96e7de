/*
 * Reduces each list of single bets to one cart state, testing cases in order so that all-accepted
 * outranks changed odds, which outranks any other recorded status.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of single bets to the matching [CartState] and passes it on to [collector].
 */
class SoloCartStateCollector(
    private val collector: FlowCollector<CartState>,
) : FlowCollector<List<SoccerBetEntity>> {

    override suspend fun emit(value: List<SoccerBetEntity>) {
        val state: CartState = when {
            value.isEmpty() -> CartState.PickingBets
            // Reached only for non-empty lists, since all() on an empty list is true; statuses
            // [ACCEPTED, null] fail here and end in HasUnacceptedOdds.
            value.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED } ->
                CartState.AllBetsAreAccepted
            // One changed-odds bet wins over any other non-accepted status.
            value.any { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED } ->
                CartState.HasBetsWithChangedOdds
            // No reason is read from the bets here, unlike ComboCartStateCollector.
            value.any { it.checkoutInfo?.betStatus != null } -> CartState.HasUnacceptedOdds("")
            else -> CartState.PickingBets
        }
        collector.emit(state)
    }
}
