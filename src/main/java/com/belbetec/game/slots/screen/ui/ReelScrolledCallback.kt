/*
 * Forwards a reel's scroll-finished notification only when that reel has index 0, so other reels
 * finishing never invoke the callback.
 */
package com.belbetec.game.slots.screen.ui

import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight

import kotlin.collections.IndexedValue

private class ReelScrolledCallback(
    private val reel: IndexedValue<List<SymbolWithBitmapAndHighlight>>,
    private val onReelScrolled: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (reel.index == 0) {
            onReelScrolled()
        }
    }
}
