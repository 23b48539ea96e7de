package com.belbetec.game.soccer.data.manager.cart

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the size of each received list on to [collector].
 */
class BoosterBetsNumberCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Empty lists emit zero; equal consecutive sizes are all passed on.
        collector.emit(value.size)
    }
}
