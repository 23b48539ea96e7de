/*
 * Wraps an untyped flow so that each emission comes out as a sorted bets list, with the casting
 * and sorting done by TirajMixSortedBetsCollector.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TirajMixSortedBetsFlow(private val upstream: Flow<Any>) :
    Flow<List<TirajMixBet>?> {

    override suspend fun collect(
        collector: FlowCollector<List<TirajMixBet>?>
    ) {
        // Each collect call starts a new collection of upstream.
        upstream.collect(
            TirajMixSortedBetsCollector(
                collector
            )
        )
    }

}
