/*
 * Passes each game event to the manager together with the user id fixed at construction.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.game.hilo.model.HiLoGameEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Отдельный класс коллектора для событий WS
 */
class EventCollector(
    private val manager: HiLoGameSessionManagerImpl,
    private val userId: Long?
) : FlowCollector<HiLoGameEvent> {
    /**
     * userId may be null, and it is passed on unchanged.
     */
    override suspend fun emit(value: HiLoGameEvent) {
        manager.onEventReceived(value, userId)
    }
}
