package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each upstream list of cart bets to the cart amount.
 */
class SoloCartIconAmountFlow(
    private val upstream: Flow<List<SoccerBet>>,
) : Flow<CartAmount> {
    /**
     * Emits one cart amount per upstream bet list, recomputed from the whole list each time.
     */
    override suspend fun collect(collector: FlowCollector<CartAmount>) {
        upstream.collect(
            SoloCartIconAmountCollector(
                downstream = collector,
            )
        )
    }
}
