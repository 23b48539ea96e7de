package com.belbetec.game.soccer.data.manager.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the size of each list received from [upstream].
 */
class BoosterBetsNumberFlow(
    private val upstream: Flow<List<*>>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Collects upstream anew per collect call; one Int is emitted per list.
        upstream.collect(BoosterBetsNumberCollector(collector))
    }
}
