/*
 * Groups a slot screen's colors and background drawable id; @Immutable lets Compose treat equal
 * instances as unchanged.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class SlotBaseTheme(
    val backgroundColor: Color,
    val background: Int,
    val controlBackground: Color
)
