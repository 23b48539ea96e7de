/*
 * Hands each received game event to the manager, together with the user id that was fixed when
 * this collector was created.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import kotlinx.coroutines.flow.FlowCollector

internal class MinesSocialGameEventCollector(
    private val manager: MinesSocialGameManagerImpl,
    private val userId: Long?
) : FlowCollector<MinesSocialGameEvent> {

    override suspend fun emit(value: MinesSocialGameEvent) {
        manager.onEventReceived(value, userId)
    }
}
