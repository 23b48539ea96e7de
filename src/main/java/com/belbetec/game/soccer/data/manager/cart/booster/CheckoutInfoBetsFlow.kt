/*
 * Presents an entity-list flow as a cold flow of checkout-info bet models, mapping every emission
 * without dropping any.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutInfoBetsFlow(
    private val upstream: Flow<List<SoccerBoosterCheckoutInfoBetEntity>>,
) : Flow<List<SoccerBoosterCheckoutInfoBet>> {
    override suspend fun collect(collector: FlowCollector<List<SoccerBoosterCheckoutInfoBet>>) {
        // Suspends until the upstream completes, and its exceptions reach the caller unchanged.
        upstream.collect(CheckoutInfoBetsCollector(collector))
    }
}
