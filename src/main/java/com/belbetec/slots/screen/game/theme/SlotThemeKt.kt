/*
 * Declares the slot theme CompositionLocal, the classic and Air Biden themes, and the mapping from
 * SlotGameTheme to them. Whatever value is provided to LocalSlotTheme is what SlotTheme.colors
 * returns.
 */
@file:JvmName("SlotThemeKt")

package com.belbetec.slots.screen.game.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R

/**
 * Static local, so providing a new theme recomposes the whole subtree; this default applies only
 * without a provider.
 */
val LocalSlotTheme = staticCompositionLocalOf {
    SlotBaseTheme(
        backgroundColor = Color.Unspecified,
        background = 0,
        controlBackground = LotoColor.primary
    )
}

val ClassicSlotTheme = SlotBaseTheme(
    backgroundColor = LotoColor.backgroundSlots,
    background = 0,
    controlBackground = LotoColor.primary
)

val AirBidenSlotTheme = SlotBaseTheme(
    backgroundColor = Color(0xFF1A307F),
    background = R.drawable.slots_background_air_biden,
    controlBackground = Color(0xFF0A2445)
)

/**
 * The when is exhaustive, so a new SlotGameTheme constant won't compile until it is mapped here.
 */
fun SlotGameTheme.toTheme(): SlotBaseTheme = when (this) {
    SlotGameTheme.CLASSIC -> ClassicSlotTheme
    SlotGameTheme.AIR_BIDEN -> AirBidenSlotTheme
}
