/*
 * Pairs a symbol key with the Compose image bitmap drawn for it.
 */
package com.belbetec.game.slots.screen.model

import androidx.compose.ui.graphics.ImageBitmap

data class SlotSymbolBitmap(
    val symbolKey: SlotSymbolKey,
    val icon: ImageBitmap
)
