/*
 * Stores the emitted selected-card list in game state after removing duplicates.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.game.bingo.screen.model.BingoCard
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DistinctCardsCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<List<BingoCard>> {
    override suspend fun emit(value: List<BingoCard>) {
        manager._gameState.update {
            // distinct compares with equals and keeps first occurrences in order, so [A, B, A]
            // becomes [A, B].
            it.copy(selectedCardList = value.distinct())
        }
    }
}
