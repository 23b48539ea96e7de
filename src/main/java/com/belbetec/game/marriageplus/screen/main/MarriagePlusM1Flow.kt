/*
 * Wraps a configuration flow and emits its m1 amount for every upstream item.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.base.util.orZero
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarriagePlusM1Flow(
    private val flow: Flow<MarriagePlusConfigurationResponse?>
) : Flow<BigDecimal> {
    override suspend fun collect(collector: FlowCollector<BigDecimal>) {
        flow.collect {
            // A null configuration or a null m1 still yields a non-null BigDecimal through orZero.
            collector.emit(it?.m1.orZero())
        }
    }
}
