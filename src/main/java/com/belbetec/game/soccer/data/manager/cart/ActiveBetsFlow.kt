/*
 * Filters an upstream flow of bet lists through ActiveBetsCollector, so every collector sees only
 * active bets that are not checked out.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveBetsFlow(
    private val source: Flow<List<SoccerBet>>
) : Flow<List<SoccerBet>> {

    override suspend fun collect(collector: FlowCollector<List<SoccerBet>>) {
        source.collect(ActiveBetsCollector(collector))
    }
}
