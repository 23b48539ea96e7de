/*
 * Converts each list of stored number-bet entities from the source flow into a list of number-bet
 * models. There is one emission per source emission.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity
import com.belbetec.playerapp.base.db.entity.booster.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NumberBetsUiFlow(
    private val source: Flow<List<SoccerBoosterNumberBetEntity>>,
) : Flow<List<SoccerBoosterNumberBet>> {
    override suspend fun collect(collector: FlowCollector<List<SoccerBoosterNumberBet>>) {
        // Size and order are kept through the map, and an empty list still produces an empty-list
        // emission.
        source.collect { numberBetEntities ->
            collector.emit(numberBetEntities.map(SoccerBoosterNumberBetEntity::toModel))
        }
    }
}
