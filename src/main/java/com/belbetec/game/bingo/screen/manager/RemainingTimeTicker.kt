/*
 * Counts the next-game timer down in the game state once a second, clearing it at the end and
 * playing the round-start sound if the game was joined.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoGameFlow
import com.belbetec.playerapp.base.sound.BelbetecSound

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class RemainingTimeTicker(
    private val newValue: Int?,
    private val manager: BingoGameSessionManagerImpl,
) {
    suspend fun run() {
        // A null start value clears the timer at once.
        val total = newValue ?: return manager._gameState.update { it.copy(nextGameTimer = null) }
        // For a total of 3 this publishes 3, 2, 1 and then null, each followed by a one-second
        // delay. A total of 0 goes straight to null.
        for (offset in 0..total) {
            val remaining = if (offset == total) {
                manager._remainingTime = null
                if (manager._gameState.value.gameFlow == BingoGameFlow.GameJoined) {
                    manager.soundManager.playSound(BelbetecSound.BingoStartRound)
                }
                null
            } else {
                total - offset
            }
            manager._gameState.update { it.copy(nextGameTimer = remaining) }
            delay(1000L)
        }
    }
}
