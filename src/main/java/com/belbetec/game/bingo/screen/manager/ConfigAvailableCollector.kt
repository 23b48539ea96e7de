/*
 * Forwards to the wrapped collector only values that are GameConfigState.Available, and drops
 * every other value, including null.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector

class ConfigAvailableCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is GameConfigState.Available<*>) {
            collector.emit(value)
        }
    }
}
