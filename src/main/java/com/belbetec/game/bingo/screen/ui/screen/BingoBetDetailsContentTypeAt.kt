/*
 * Maps an index to a content type by applying contentType to the element at that position in
 * items.
 */
package com.belbetec.game.bingo.screen.ui.screen

import kotlin.jvm.functions.Function1

@Suppress("FunctionName")
class BingoBetDetailsContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
