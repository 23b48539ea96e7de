/*
 * Publishes a win event, which may be null, into the shared game state as a triggered value.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoWinEvent
import com.belbetec.design.mvibase.triggered
import kotlinx.coroutines.flow.update

class BingoWinEventHandler(
    private val manager: BingoGameSessionManagerImpl,
) {
    /**
     * This handler is invoked directly rather than collected as a flow.
     */
    suspend operator fun invoke(event: BingoWinEvent?) {
        manager._gameState.update {
            it.copy(winEvent = triggered(event))
        }
    }
}
