/*
 * Flow adapter that exposes the time between rounds from every configuration state upstream emits.
 */
package com.belbetec.game.woulib.manager

internal class TimeBetweenRoundsFlow(
    private val upstream: kotlinx.coroutines.flow.Flow<com.belbetec.playerapp.base.config.GameConfigState<*>>
) : kotlinx.coroutines.flow.Flow<Int> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        // Each collection subscribes to upstream anew.
        upstream.collect(TimeBetweenRoundsCollector(collector))
    }
}
