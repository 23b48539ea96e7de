/*
 * Maps a list index to a key by applying the given key function to items[index].
 */
package com.belbetec.game.bingo.screen.ui.screen

import com.belbetec.game.bingo.screen.model.BingoBetItem

class BingoTopBetsKeyLambda(
    private val key: (BingoBetItem) -> Any,
    private val items: List<BingoBetItem>
) : (@ParameterName(name = "index") Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
