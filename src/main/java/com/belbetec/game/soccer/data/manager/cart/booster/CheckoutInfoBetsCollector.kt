/*
 * Adapts a downstream collector of checkout-info bet models so it can receive entity lists: each
 * upstream emission is mapped element by element and forwarded, with no filtering.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBetEntity
import com.belbetec.playerapp.base.db.entity.booster.toModel
import kotlinx.coroutines.flow.FlowCollector

/** Maps checkout-info bet entities to model objects. */
internal class CheckoutInfoBetsCollector(
    private val collector: FlowCollector<List<SoccerBoosterCheckoutInfoBet>>,
) : FlowCollector<List<SoccerBoosterCheckoutInfoBetEntity>> {
    override suspend fun emit(value: List<SoccerBoosterCheckoutInfoBetEntity>) {
        // Order and size are kept, so an empty list forwards an empty list.
        collector.emit(value.map { it.toModel() })
    }
}
