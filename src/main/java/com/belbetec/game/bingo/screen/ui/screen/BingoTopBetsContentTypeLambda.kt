/*
 * Maps a list index to a content type by applying the given function to the item at that index in
 * the captured list.
 */
package com.belbetec.game.bingo.screen.ui.screen

import com.belbetec.game.bingo.screen.model.BingoBetItem

class BingoTopBetsContentTypeLambda(
    private val contentType: (BingoBetItem) -> Any?,
    private val items: List<BingoBetItem>
) : (@ParameterName(name = "index") Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
