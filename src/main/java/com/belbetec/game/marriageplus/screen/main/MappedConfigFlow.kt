/*
 * Adapts a stream of game configuration states into a stream of Marriage Plus configurations by
 * giving each collection of the source a new MarriagePlusConfigCollector that converts every
 * state.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedConfigFlow(
    private val source: Flow<GameConfigState<*>>,
) : Flow<MarriagePlusConfigurationResponse?> {

    override suspend fun collect(collector: FlowCollector<MarriagePlusConfigurationResponse?>) {

        source.collect(MarriagePlusConfigCollector(collector))
    }
}
