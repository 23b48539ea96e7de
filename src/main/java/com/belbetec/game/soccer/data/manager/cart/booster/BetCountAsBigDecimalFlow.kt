/*
 * Adapts a flow of integer counts into a flow of BigDecimal values, converting each count as it
 * arrives.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetCountAsBigDecimalFlow(
    private val source: Flow<Int>,
) : Flow<BigDecimal> {
    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        // Widening to Long before valueOf gives an exact value with scale zero.
        source.collect { betCount ->
            collector.emit(BigDecimal.valueOf(betCount.toLong()))
        }
    }
}
