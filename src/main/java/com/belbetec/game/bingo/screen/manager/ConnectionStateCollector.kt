/*
 * Hands each STOMP client state, in emission order, straight to the manager's connection-state
 * handler.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.stomp.StompClientState

import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<StompClientState> {
    override suspend fun emit(value: StompClientState) {
        manager.onConnectionStateChanged(value)
    }
}
