package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.base.util.orElse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of combo bet items to the matching [CartState] and passes it on to [collector].
 */
class ComboCartStateCollector(
    private val collector: FlowCollector<CartState>,
) : FlowCollector<List<SoccerComboBetItemEntity>> {

    override suspend fun emit(value: List<SoccerComboBetItemEntity>) {
        val inCombo = value.filter { it.isInCombo }
        // With nothing in the combo, acceptance is never reported, even when every item is
        // accepted.
        val state: CartState = when {
            value.isEmpty() -> CartState.PickingBets
            // Only the items placed in the combo count towards acceptance
            inCombo.isNotEmpty() &&
                inCombo.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED } ->
                CartState.AllBetsAreAccepted
            // Reason comes from the first item with a status other than accepted, else the first
            // item with any status; it need not be in the combo.
            value.any { it.checkoutInfo?.betStatus != null } ->
                CartState.HasUnacceptedOdds(
                    (value.firstOrNull {
                        it.checkoutInfo?.betStatus != null &&
                            it.checkoutInfo?.betStatus != SoccerCheckoutBetStatus.ACCEPTED
                    } ?: value.firstOrNull { it.checkoutInfo?.betStatus != null })
                        ?.checkoutInfo?.reason.orElse("")
                )
            else -> CartState.PickingBets
        }
        collector.emit(state)
    }
}
