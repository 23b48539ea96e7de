/*
 * Turns an upstream of config states into a flow of update intervals by collecting it anew through
 * TimeBetweenMultiplierUpdateCollector on each collect.
 */
package com.belbetec.game.woulib.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimeBetweenMultiplierUpdateFlow(
    private val upstream: Flow<Any?>,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(TimeBetweenMultiplierUpdateCollector(collector))
    }
}
