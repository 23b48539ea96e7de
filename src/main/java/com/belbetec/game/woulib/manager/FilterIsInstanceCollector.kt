/*
 * Wraps a downstream collector and passes on only Available configuration states, silently
 * dropping every other value.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает дальше только значения [GameConfigState.Available].
 */
internal class FilterIsInstanceCollector<R : Any>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The test is against Available, not R; R is erased at runtime, so the cast below performs
        // no check.
        if (value is GameConfigState.Available<*>) {
            downstream.emit(value as R)
        }
    }
}
