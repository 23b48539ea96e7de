/*
 * Maps an index to a list key by applying key to the element at that position in items.
 */
package com.belbetec.game.bingo.screen.ui.screen

import kotlin.jvm.functions.Function1

@Suppress("FunctionName")
class BingoBetDetailsKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
