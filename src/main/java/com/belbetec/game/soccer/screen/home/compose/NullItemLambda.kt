/*
 * A one-argument function that ignores its argument and always returns null.
 */
package com.belbetec.game.soccer.screen.home.compose

import kotlin.jvm.internal.Lambda

@Suppress("DEPRECATION")
object NullItemLambda : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
