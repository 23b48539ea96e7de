/*
 * Passes each STOMP client state change straight to the manager's onConnectionStateChanged,
 * without touching the game state itself.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.stomp.StompClientState
import kotlinx.coroutines.flow.FlowCollector

internal class StompClientStateCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<StompClientState> {
    override suspend fun emit(state: StompClientState) {
        manager.onConnectionStateChanged(state)
    }
}
