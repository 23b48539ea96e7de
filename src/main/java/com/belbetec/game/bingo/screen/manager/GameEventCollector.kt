/*
 * Forwards each game event to the manager together with the user id fixed at construction, which
 * may be null.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoGameEvent

import kotlinx.coroutines.flow.FlowCollector

class GameEventCollector(
    private val manager: BingoGameSessionManagerImpl,
    private val userId: Long?,
) : FlowCollector<BingoGameEvent> {
    override suspend fun emit(value: BingoGameEvent) {
        manager.onEventReceived(value, userId)
    }
}
