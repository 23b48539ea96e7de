/*
 * Copies every emitted bet-item list into the manager's shared game state, replacing the previous
 * list.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoBetItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class BetItemsCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<List<BingoBetItem>> {
    override suspend fun emit(value: List<BingoBetItem>) {
        // Only the bet-item field changes, and every other field carries over through the copy.
        manager._gameState.update {
            it.copy(bingoBetItemList = value)
        }
    }
}
