/*
 * For each pair of combination type and flag, waits one second, asks the manager's sound manager
 * to play the matching win sound, then records the combination as the player's own win in game
 * state.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.design.mvibase.triggered
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BingoWinSoundCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<Pair<BingoWinningCombinationType, Boolean>> {
    override suspend fun emit(value: Pair<BingoWinningCombinationType, Boolean>) {
        // short pause before the win sound is played
        delay(1000L)
        // The delay suspends this collector, so the next pair is handled only after this one
        // finishes.
        manager.soundManager.playBingoWinSound(value.first, value.second)
        manager._gameState.update {
            it.copy(
                myWinEvent = triggered(value.first),
            )
        }
    }
}
