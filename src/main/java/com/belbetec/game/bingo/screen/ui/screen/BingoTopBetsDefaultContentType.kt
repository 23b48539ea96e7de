package com.belbetec.game.bingo.screen.ui.screen

// Default content type for the lazy list: every item maps to null.
object BingoTopBetsDefaultContentType : (@ParameterName(name = "item") Any?) -> Any? {
    /**
     * Null gives every item one shared content type, so compositions can be reused across items.
     */
    override fun invoke(item: Any?): Any? = null
}
