/*
 * Wraps a flow of stored bet entities so that each list a collector receives has been mapped to
 * cart bets and sorted.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerBetEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SoloBetsFlow(
    private val source: Flow<List<SoccerBetEntity>>
): Flow<List<SoccerBet>> {

    override suspend fun collect(collector: FlowCollector<List<SoccerBet>>) {
        // The source is only collected once this flow is collected.
        source.collect(collector = SoloBetsMapCollector(collector = collector))
    }
}
