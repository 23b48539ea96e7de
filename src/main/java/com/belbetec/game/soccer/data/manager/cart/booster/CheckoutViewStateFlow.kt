/*
 * Converts a boolean flow into checkout view states. It emits a state for every source value,
 * including repeated values.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckoutViewStateFlow(
    private val source: Flow<Boolean>,
) : Flow<SoccerCheckoutViewState> {
    override suspend fun collect(collector: FlowCollector<SoccerCheckoutViewState>) {
        // The mapping is fixed: true gives WaitingForBetsBeingConfirmed and false gives
        // PlacingBets, with no other outcome.
        source.collect { isVisible ->
            val state = if (isVisible) {
                SoccerCheckoutViewState.WaitingForBetsBeingConfirmed
            } else {
                SoccerCheckoutViewState.PlacingBets
            }
            collector.emit(state)
        }
    }
}
