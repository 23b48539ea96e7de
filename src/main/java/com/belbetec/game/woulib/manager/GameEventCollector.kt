package com.belbetec.game.woulib.manager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор потока игровых событий STOMP.
 *
 * Каждое событие пробрасывается в [WoulibGameSessionManagerImpl.onEventReceived]
 * вместе с идентификатором пользователя.
 */
internal class GameEventCollector(
    private val manager: WoulibGameSessionManagerImpl,
    private val userId: Long?,
) : FlowCollector<WoulibGameEvent> {
    override suspend fun emit(value: WoulibGameEvent) {
        // userId is fixed at construction and may be null; it is passed with every event.
        manager.onEventReceived(value, userId)
    }
}
