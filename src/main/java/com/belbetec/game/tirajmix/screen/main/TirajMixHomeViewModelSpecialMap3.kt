package com.belbetec.game.tirajmix.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class `TirajMixHomeViewModel$special$$inlined$map$3`(private val upstream: Flow<Any?>) :
    Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Exactly one Boolean is emitted per upstream value, even when the value repeats.
        upstream.collect(
            `TirajMixHomeViewModel$special$$inlined$map$3$2`(
                collector
            )
        )
    }
}
