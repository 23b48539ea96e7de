/*
 * Holds one reel's symbol strip, which the handler replaces wholesale on each change.
 */
package com.belbetec.game.slots.screen.machine

data class SlotReel(
    var wheel: List<SymbolWithBitmapAndHighlight>,
)
