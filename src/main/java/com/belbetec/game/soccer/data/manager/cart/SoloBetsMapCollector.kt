/*
 * Maps each emitted list of stored bet entities to bets, sorts them by sort order, and passes the
 * result to the downstream collector.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerBetEntity
import com.belbetec.playerapp.base.db.entity.toUiModel

import kotlinx.coroutines.flow.FlowCollector

class SoloBetsMapCollector(
    private val collector: FlowCollector<List<SoccerBet>>,
): FlowCollector<List<SoccerBetEntity>> {

    override suspend fun emit(value: List<SoccerBetEntity>) {
        val betsAndOdds = value.map(SoccerBetEntity::toUiModel)
        // sortedWith is stable, so bets with equal sort order stay in their source order.
        val sortedBetsAndOdds = betsAndOdds.sortedWith(comparator = SoloBetsSortOrderComparator())
        collector.emit(value = sortedBetsAndOdds)
    }
}
