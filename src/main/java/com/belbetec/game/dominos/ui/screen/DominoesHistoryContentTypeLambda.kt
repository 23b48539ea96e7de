package com.belbetec.game.dominos.ui.screen

import com.belbetec.game.dominos.model.Tile

/**
 * Maps an index of the history row to the content type of the tile at that index.
 */
public class DominoesHistoryContentTypeLambda(
    private val contentType: (Tile) -> Any?,
    private val items: List<Tile>,
) : Function1<Int, Any?> {
    /**
     * index must be within items; null content types pass through.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
