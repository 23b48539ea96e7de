/*
 * Wraps a flow collector and forwards only Available configuration states to it, dropping every
 * other GameConfigState value without emitting anything.
 */
package com.belbetec.game.roulette

import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector

class GameConfigFilterCollector<T> (downstream: FlowCollector<GameConfigState<T>>): FlowCollector<GameConfigState<T>>{
    private val downstream = downstream

    override suspend fun emit(value: GameConfigState<T>) {
        if (value is GameConfigState.Available) {
            downstream.emit(value)
        }
    }
}
