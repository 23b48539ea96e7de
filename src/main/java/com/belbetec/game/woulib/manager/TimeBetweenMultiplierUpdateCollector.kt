/*
 * Emits the timeBetweenMultiplierUpdateMillis of the WoulibConfigurationResponse held by each
 * upstream Available state.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.FlowCollector

class TimeBetweenMultiplierUpdateCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any other value, null included, throws here, so upstream must already be filtered down
        // to Available states.
        val available = value as GameConfigState.Available<*>
        val config = available.configuration as WoulibConfigurationResponse
        downstream.emit(config.timeBetweenMultiplierUpdateMillis)
    }
}
