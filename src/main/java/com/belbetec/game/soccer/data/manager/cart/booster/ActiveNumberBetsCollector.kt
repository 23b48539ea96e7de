/*
 * Sits between a database entity flow and a downstream collector: each received entity list is
 * mapped to models, filtered, then forwarded once per upstream emission.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity
import com.belbetec.playerapp.base.db.entity.booster.toModel
import kotlinx.coroutines.flow.FlowCollector

/** Maps number-bet entities to model objects and keeps the active bets. */
internal class ActiveNumberBetsCollector(
    private val collector: FlowCollector<List<SoccerBoosterNumberBet>>,
) : FlowCollector<List<SoccerBoosterNumberBetEntity>> {
    override suspend fun emit(value: List<SoccerBoosterNumberBetEntity>) {
        // Filtering reads the model's active flag, so an all-inactive or empty input still
        // forwards an empty list.
        collector.emit(value.map { it.toModel() }.filter { it.active })
    }
}
