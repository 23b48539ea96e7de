/*
 * Wraps a configuration state flow so that its collectors receive only the Available states,
 * already typed as Available.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvailableConfigFlow<T>(
    private val flow: Flow<GameConfigState<T>>
) : Flow<GameConfigState.Available<T>> {
    override suspend fun collect(collector: FlowCollector<GameConfigState.Available<T>>) {
        // Each collect call collects the source flow again, through a new filter around the given
        // collector.
        flow.collect(AvailableConfigFilterCollector(collector))
    }
}
