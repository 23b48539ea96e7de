/*
 * Passes downstream only the values that are GameConfigState.Available states and silently drops
 * all others.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterIsInstance2Collector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null fails this type check, so it is dropped too.
        if (value is GameConfigState.Available<*>) {
            downstream.emit(value)
        }
    }
}
