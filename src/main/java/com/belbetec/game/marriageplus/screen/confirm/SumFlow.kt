/*
 * Turns a stream of bet lists into a stream of their totals. The summing is handed to a new
 * SumFlowCollector each time the result is collected.
 */
package com.belbetec.game.marriageplus.screen.confirm

import com.belbetec.game.tirajbase.model.TirajMixBet
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<List<TirajMixBet>>.sum(): Flow<BigDecimal> = SumFlow(this)

private class SumFlow(
    private val flow: Flow<List<TirajMixBet>>
) : Flow<BigDecimal> {
    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        flow.collect(SumFlowCollector(collector))
    }
}
