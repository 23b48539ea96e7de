/*
 * Wraps a flow of configuration states and yields only its available ones, filtering them through
 * ConfigurationAvailableFilter at collection time.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationAvailableFlow(
    private val upstream: Flow<GameConfigState<DominoesConfigurationResponse>>
) : Flow<GameConfigState.Available<DominoesConfigurationResponse>> {
    override suspend fun collect(
        collector: FlowCollector<GameConfigState.Available<DominoesConfigurationResponse>>
    ) {
        // Each collect call collects the upstream anew and suspends until it completes, so
        // separate collectors share no filtering state.
        upstream.collect(ConfigurationAvailableFilter(collector))
    }
}
