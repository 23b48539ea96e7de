/*
 * Defines the mines game's color palette as a data class in which every color has a default, and
 * exposes it to composables through a static composition local.
 */
package com.belbetec.game.mines.base.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Because each parameter has a default, MinesTheme() gives the full palette, and copy() can
 * replace single colors while keeping the rest.
 */
data class MinesTheme(
    val semiTransparentPanel: Color = Color(0xCC32363B),

    val multiplierLow: Color = Color(0xFF27AE60),
    val multiplierOnLow: Color = Color(0xFFFFFFFF),

    val multiplierNormal: Color = Color(0xFFF4831F),
    val multiplierOnNormal: Color = Color(0xFFFFFFFF),

    val multiplierHigh: Color = Color(0xFFEB5757),
    val multiplierOnHigh: Color = Color(0xFFFFFFFF),

    val multiplierHigher: Color = Color(0xFF9B51E0),
    val multiplierOnHigher: Color = Color(0xFFFFFFFF),

    val success: Color = Color(0xFF55DF90),
    val error: Color = Color(0xFFFF897D),
    val onError: Color = Color(0xFF690005)

)

/**
 * The mines palette of the enclosing provider; outside one, the default palette.
 */
val LocalMinesPalette = staticCompositionLocalOf { MinesTheme() }
