/*
 * Turns a per-item content-type function into one that takes an index into items.
 */
package com.belbetec.game.soccer.screen.home.compose

import kotlin.jvm.internal.Lambda

@Suppress("DEPRECATION")
class ItemContentTypeLambda(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
