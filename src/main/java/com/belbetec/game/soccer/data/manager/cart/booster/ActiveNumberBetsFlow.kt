/*
 * Exposes an entity-list flow as a cold flow of active number-bet models, and nothing runs until
 * collect is called.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveNumberBetsFlow(
    private val upstream: Flow<List<SoccerBoosterNumberBetEntity>>,
) : Flow<List<SoccerBoosterNumberBet>> {
    override suspend fun collect(collector: FlowCollector<List<SoccerBoosterNumberBet>>) {
        // A new adapter per call keeps separate collections independent.
        upstream.collect(ActiveNumberBetsCollector(collector))
    }
}
