/*
 * Feeds each emitted card list into the manager's game state, replacing cardTableList through an
 * atomic update of _gameState.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoCard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CardsStateCollector(private val manager: BingoGameSessionManagerImpl) : FlowCollector<List<BingoCard>> {
    override suspend fun emit(value: List<BingoCard>) {
        manager._gameState.update { it.copy(cardTableList = value) }
    }
}
