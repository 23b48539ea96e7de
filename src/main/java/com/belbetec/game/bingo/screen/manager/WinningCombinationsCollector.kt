/*
 * Stores each emitted list of winning combinations in the shared game state and overwrites the
 * previous one. The class is visible only within its module.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.WinningCombination

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WinningCombinationsCollector(private val manager: BingoGameSessionManagerImpl) : FlowCollector<List<WinningCombination>> {
    override suspend fun emit(value: List<WinningCombination>) {
        manager._gameState.update { it.copy(winningCombinations = value) }
    }
}
