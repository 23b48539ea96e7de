/*
 * Mirrors each emitted connection state into the manager's shared game state.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class DominoesConnectionStateCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<DominoesConnectionState> {
    override suspend fun emit(state: DominoesConnectionState) {
        // Only connectionState changes; every other field is copied from the current state.
        manager._gameState.update { it.copy(connectionState = state) }
    }
}
