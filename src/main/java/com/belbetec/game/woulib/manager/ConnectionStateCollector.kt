/*
 * Forwards each STOMP client state to onConnectionStateChanged in the collecting coroutine,
 * preserving emission order.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.stomp.StompClientState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор состояния STOMP-соединения.
 */
internal class ConnectionStateCollector(private val manager: WoulibGameSessionManagerImpl) :
    FlowCollector<StompClientState> {
    override suspend fun emit(value: StompClientState) {
        manager.onConnectionStateChanged(value)
    }
}
