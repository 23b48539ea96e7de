/*
 * Filters a flow of any values down to GameConfigState.Available instances. Upstream is collected
 * anew on every collect call, and matches are forwarded in order.
 */
package com.belbetec.game.roulette

import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RouletteViewModelFilteredFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Passes on only the available game configurations.
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Values of any other type, including null, are dropped without emitting anything.
                if (value is GameConfigState.Available<*>) {
                    collector.emit(value)
                }
            }
        })
    }
}
