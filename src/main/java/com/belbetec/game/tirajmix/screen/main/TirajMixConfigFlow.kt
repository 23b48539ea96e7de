/*
 * Turns a stream of game config states into a stream of Borlette Tiraj Mix configurations,
 * producing one output for each upstream state.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<GameConfigState<*>>.tirajResponse(): Flow<TirajMixConfigurationResponse?> =
    object : Flow<TirajMixConfigurationResponse?> {
        // Each collect starts a new collection of the upstream. Repeated null values are passed
        // through and not filtered out.
        override suspend fun collect(collector: FlowCollector<TirajMixConfigurationResponse?>) {
            this@tirajResponse.collect(TirajMixConfigCollector(collector))
        }
    }
