/*
 * Hands each game event to the manager's onEventReceived, together with the user id fixed at
 * construction.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesGameEvent
import kotlinx.coroutines.flow.FlowCollector

internal class GameEventCollector(
    private val manager: DominoesGameSessionManagerImpl,
    private val userId: Long?
) : FlowCollector<DominoesGameEvent> {
    override suspend fun emit(event: DominoesGameEvent) {
        manager.onEventReceived(event, userId)
    }
}
