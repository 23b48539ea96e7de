/*
 * Stores each emitted tile list as the discarded dominoes in the manager's shared game state,
 * replacing the previous list.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.Tile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class TilesCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<List<Tile>> {
    override suspend fun emit(tiles: List<Tile>) {
        manager._gameState.update { it.copy(discardedDominoes = tiles) }
    }
}
