/*
 * Wraps a symbol name string as an inline reel symbol key.
 */
package com.belbetec.slots.screen.game

import androidx.compose.runtime.Stable

@JvmInline
@Stable
value class SlotSymbolKey(
    val symbol: String
)
