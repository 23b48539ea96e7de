/*
 * Converts each list of stored booster bet entities from the source flow into a list of UI models.
 * It emits once per source emission.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBetEntity
import com.belbetec.playerapp.base.db.entity.booster.toUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetsUiFlow(
    private val source: Flow<List<SoccerBoosterBetEntity>>,
) : Flow<List<SoccerBoosterBet>> {
    override suspend fun collect(collector: FlowCollector<List<SoccerBoosterBet>>) {
        // Size and order are kept, so an empty entity list emits an empty list rather than being
        // skipped.
        source.collect { betEntities ->
            collector.emit(betEntities.map(SoccerBoosterBetEntity::toUiModel))
        }
    }
}
