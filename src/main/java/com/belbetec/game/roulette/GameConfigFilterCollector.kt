package com.belbetec.game.roulette

import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector

class GameConfigFilterCollector<T> (unsafeFlow: FlowCollector<GameConfigState<T>>): FlowCollector<GameConfigState<T>>{
    private val unsafeFlow = unsafeFlow

    /**
     * Only Available states are forwarded. All other states are silently dropped.
     */
    override suspend fun emit(value: GameConfigState<T>) {
        if (value is GameConfigState.Available) {
            unsafeFlow.emit(value)
        }
    }
}
