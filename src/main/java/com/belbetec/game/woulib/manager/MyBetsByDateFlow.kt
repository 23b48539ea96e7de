/*
 * Wraps an upstream flow of bet lists so every list it emits is regrouped by date before reaching
 * the caller.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.CrashBetItem

internal class MyBetsByDateFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<List<CrashBetItem>>
) : kotlinx.coroutines.flow.Flow<List<CrashBetItem>> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<List<CrashBetItem>>) {
        // A new collector per collect call, so collections share no state.
        upstream.collect(MyBetsByDateCollector(collector))
    }
}
