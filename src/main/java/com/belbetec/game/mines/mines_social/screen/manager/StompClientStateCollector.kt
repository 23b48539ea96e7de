/*
 * Forwards each STOMP client connection state to the manager's connection handler, in the order
 * the source emits them.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.stomp.StompClientState

import kotlinx.coroutines.flow.FlowCollector

internal class StompClientStateCollector(
    private val manager: MinesSocialGameManagerImpl
) : FlowCollector<StompClientState> {

    override suspend fun emit(value: StompClientState) {
        manager.onConnectionStateChanged(value)
    }
}
