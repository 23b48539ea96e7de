/*
 * Immutable snapshot of the reel strips and grid size that the handler emits for the UI.
 */
package com.belbetec.game.slots.screen.machine

import androidx.compose.runtime.Stable

@Stable
data class SlotMachineViewState(
    val reels: List<List<SymbolWithBitmapAndHighlight>> = emptyList(),
    val numberOfReels: Int = 0,
    val numberOfLines: Int = 0,
)
