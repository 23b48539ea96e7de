/*
 * Turns an untyped validation flow into a Boolean validity flow by handing each collection to
 * TirajMixValidCollector.
 */
package com.belbetec.game.tirajmix.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TirajMixValidFlow(private val upstream: Flow<Any?>) :
    Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        upstream.collect(
            TirajMixValidCollector(
                collector
            )
        )
    }
}
