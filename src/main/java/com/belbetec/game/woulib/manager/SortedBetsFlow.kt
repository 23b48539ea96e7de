/*
 * Cold flow adapter: each collect subscribes to upstream again and converts every emitted list
 * through the manager's sorting and conversion.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.CrashBetItem

internal class SortedBetsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<List<CrashBetItem>>,
    private val impl: WoulibGameSessionManagerImpl
) : kotlinx.coroutines.flow.Flow<List<CrashBetItem.Bet>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<CrashBetItem.Bet>>) {
        // A fresh SortedBetsCollector per collection, sharing only impl.
        upstream.collect(SortedBetsCollector(collector, impl))
    }
}
