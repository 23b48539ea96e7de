/*
 * Turns an upstream of config states into a flow of top-bets counts by collecting it through
 * TopBetsReportCountCollector.
 */
package com.belbetec.game.woulib.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopBetsReportCountFlow(
    private val upstream: Flow<Any?>,
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(TopBetsReportCountCollector(collector))
    }
}
