/*
 * Stores each emitted list of bets as the top bets in the manager's shared game state.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesBetItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BetsCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<List<DominoesBetItem.Bet>> {
    override suspend fun emit(bets: List<DominoesBetItem.Bet>) {
        // Stored as given; this collector does not trim it to numberOfTop.
        manager._gameState.update { it.copy(top25Bets = bets) }
    }
}
