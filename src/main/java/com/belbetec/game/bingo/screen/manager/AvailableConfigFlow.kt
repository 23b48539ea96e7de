/*
 * Wraps an upstream flow so that each collection sends its values through a
 * ConfigAvailableCollector, which then feeds the downstream collector.
 */
package com.belbetec.game.bingo.screen.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableConfigFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(ConfigAvailableCollector(collector))
    }
}
