/*
 * Presents an untyped flow as a flow of available HiLo configurations by filtering each value
 * through FilteredCollector.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.playerapp.base.api.model.hilo.HiLoConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток, оставляющий только доступную конфигурацию
 */
class FilteredFlow(
    private val upstream: Flow<Any?>
) : Flow<GameConfigState.Available<HiLoConfigurationResponse>> {

    override suspend fun collect(
        collector: FlowCollector<GameConfigState.Available<HiLoConfigurationResponse>>
    ) {
        // Each collect subscribes to upstream anew and returns when upstream completes.
        upstream.collect(FilteredCollector(collector))
    }
}
