/*
 * Passes only Available configuration states on to the wrapped collector and silently drops every
 * other state.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector

internal class AvailableConfigFilterCollector<T>(
    private val downstream: FlowCollector<GameConfigState.Available<T>>
) : FlowCollector<GameConfigState<T>> {
    override suspend fun emit(value: GameConfigState<T>) {
        // The type check smart-casts the value, so it can be emitted downstream as Available
        // without a cast.
        if (value is GameConfigState.Available) {
            downstream.emit(value)
        }
    }
}
