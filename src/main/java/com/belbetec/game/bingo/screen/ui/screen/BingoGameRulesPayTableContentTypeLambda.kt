package com.belbetec.game.bingo.screen.ui.screen

import kotlin.jvm.internal.Lambda

class BingoGameRulesPayTableContentTypeLambda(
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
    // No item has a content type; the item is still looked up by its index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here even though the value is discarded.
        items[index]
        return null
    }
}
