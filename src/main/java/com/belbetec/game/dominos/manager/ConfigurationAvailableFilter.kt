/*
 * Forwards only available configuration states to the wrapped collector and drops every other
 * state, which lets ConfigurationAvailableFlow narrow the upstream type.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationAvailableFilter(
    private val collector: FlowCollector<GameConfigState.Available<DominoesConfigurationResponse>>
) : FlowCollector<GameConfigState<DominoesConfigurationResponse>> {
    override suspend fun emit(value: GameConfigState<DominoesConfigurationResponse>) {
        // The smart cast after the is-check lets the value pass on as Available without any
        // conversion.
        if (value is GameConfigState.Available) collector.emit(value)
    }
}
