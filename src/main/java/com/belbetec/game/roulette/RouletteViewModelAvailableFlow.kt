/*
 * Wraps an upstream flow and re-emits only the values that are GameConfigState.Available, dropping
 * every other value. Values keep their upstream order.
 */
package com.belbetec.game.roulette

import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RouletteViewModelAvailableFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The star projection matches Available of any configuration type, because the
                // type argument is erased at runtime.
                if (value is GameConfigState.Available<*>) {
                    collector.emit(value)
                }
            }
        })
    }
}
