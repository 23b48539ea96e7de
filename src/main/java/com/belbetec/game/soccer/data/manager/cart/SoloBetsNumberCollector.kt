package com.belbetec.game.soccer.data.manager.cart

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes the size of each received list on to [collector].
 */
class SoloBetsNumberCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<List<*>> {

    override suspend fun emit(value: List<*>) {
        // Repeated sizes are emitted again; nothing is deduplicated here.
        collector.emit(value.size)
    }
}
