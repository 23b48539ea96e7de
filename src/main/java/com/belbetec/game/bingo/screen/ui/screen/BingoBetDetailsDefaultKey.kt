package com.belbetec.game.bingo.screen.ui.screen

import kotlin.jvm.functions.Function1

// Default key provider: no explicit key for any item
@Suppress("FunctionName")
object BingoBetDetailsDefaultKey : Function1<Any?, Nothing?> {
    /**
     * A null key makes the lazy list key items by their position.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
