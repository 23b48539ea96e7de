/*
 * Maps an index to a key by calling key with that index and the list item at it.
 */
package com.belbetec.game.bingo.screen.ui.screen

import kotlin.jvm.internal.Lambda

class BingoGameRulesPayTableKeyLambda(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
