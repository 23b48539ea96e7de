/*
 * Forwards every STOMP client state to the manager's connection handler.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.stomp.StompClientState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Отдельный класс коллектора для состояния подключения
 */
class ConnectionStateCollector(
    private val manager: HiLoGameSessionManagerImpl
) : FlowCollector<StompClientState> {
    /**
     * Suspends until the handler returns, so slow handling slows the upstream flow.
     */
    override suspend fun emit(value: StompClientState) {
        manager.onConnectionStateChanged(value)
    }
}
