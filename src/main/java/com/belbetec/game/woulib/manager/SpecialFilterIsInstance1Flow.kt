/*
 * Wraps an upstream flow so that each collect call routes its values through
 * SpecialFilterIsInstance1Collector, keeping only Available states.
 */
package com.belbetec.game.woulib.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterIsInstance1Flow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialFilterIsInstance1Collector(collector))
    }
}
