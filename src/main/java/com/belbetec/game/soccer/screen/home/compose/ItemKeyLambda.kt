/*
 * Turns a per-item key function into an index-based one; an out-of-range index throws from
 * List.get.
 */
package com.belbetec.game.soccer.screen.home.compose

import kotlin.jvm.internal.Lambda

@Suppress("DEPRECATION")
class ItemKeyLambda(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
