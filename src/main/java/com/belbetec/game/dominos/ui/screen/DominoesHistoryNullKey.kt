package com.belbetec.game.dominos.ui.screen

/**
 * Lambda of the history row that yields null for any item.
 */
public object DominoesHistoryNullKey : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, including null ones.
     */
    override fun invoke(item: Any?): Nothing? = null
}
