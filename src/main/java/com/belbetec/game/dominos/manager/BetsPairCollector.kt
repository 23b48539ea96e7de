/*
 * Stores each emitted pair of bet lists in the manager's shared game state under passHitBetsList.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesBetItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BetsPairCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>>> {
    override suspend fun emit(value: Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>>) {
        // The pair is kept whole, so which list comes first follows the upstream order.
        manager._gameState.update { it.copy(passHitBetsList = value) }
    }
}
