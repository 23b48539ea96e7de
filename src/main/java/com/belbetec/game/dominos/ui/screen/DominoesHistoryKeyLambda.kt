package com.belbetec.game.dominos.ui.screen

import com.belbetec.game.dominos.model.Tile

/**
 * Maps an index of the history row to the key of the tile at that index.
 */
public class DominoesHistoryKeyLambda(
    private val key: (Tile) -> Any,
    private val items: List<Tile>,
) : Function1<Int, Any> {
    /**
     * index must be within items; key receives the tile.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
