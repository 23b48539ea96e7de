package com.belbetec.game.soccer.data.manager.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the size of each list received from [upstream].
 */
class SoloBetsNumberFlow(
    private val upstream: Flow<List<*>>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each upstream list yields exactly one size, so empty lists emit zero.
        upstream.collect(SoloBetsNumberCollector(collector))
    }
}
