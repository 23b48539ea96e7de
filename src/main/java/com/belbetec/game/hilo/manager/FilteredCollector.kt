/*
 * Passes only available configuration states to the wrapped collector and silently drops every
 * other value.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.playerapp.base.api.model.hilo.HiLoConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Пропускает дальше только доступную конфигурацию
 */
class FilteredCollector<T>(
    private val collector: FlowCollector<GameConfigState.Available<HiLoConfigurationResponse>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is GameConfigState.Available<*>) {
            // Generics are erased, so only the Available wrapper is checked here. Its payload is
            // assumed to be a HiLoConfigurationResponse.
            @Suppress("UNCHECKED_CAST")
            collector.emit(value as GameConfigState.Available<HiLoConfigurationResponse>)
        }
    }
}
