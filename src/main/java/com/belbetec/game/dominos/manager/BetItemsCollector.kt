/*
 * Writes each emitted list of bet items into the manager's shared game state, replacing its bet
 * history.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesBetItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BetItemsCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<List<DominoesBetItem>> {
    override suspend fun emit(items: List<DominoesBetItem>) {
        // The whole list is replaced, so an empty emission clears the history.
        manager._gameState.update { it.copy(myBetHistory = items) }
    }
}
