/*
 * Emits the topBetsReportCount of the WoulibConfigurationResponse held by each upstream Available
 * state.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.FlowCollector

class TopBetsReportCountCollector(
    private val downstream: FlowCollector<Int?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-Available value, or a configuration of another type on the next line, throws, so
        // upstream must be filtered first.
        val available = value as GameConfigState.Available<*>
        val config = available.configuration as WoulibConfigurationResponse
        downstream.emit(config.topBetsReportCount)
    }
}
