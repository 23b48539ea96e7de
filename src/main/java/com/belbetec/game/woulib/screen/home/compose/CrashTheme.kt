/*
 * Defines the crash screen's color palette as a data class where every field has a default, and
 * passes it to composables through a static composition local. Readers call
 * LocalCrashPalette.current, and a provider can supply a copy with some colors changed.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The 0xCC alpha makes the panel about 80% opaque, and each multiplier tier pairs a fill with a
 * white On color.
 */
data class CrashTheme(
    val semiTransparentPanel: Color = Color(0xCC32363B),
    val multiplierLow: Color = Color(0xFF27AE60),
    val multiplierOnLow: Color = Color.White,
    val multiplierNormal: Color = Color(0xFFF4831F),
    val multiplierOnNormal: Color = Color.White,
    val multiplierHigh: Color = Color(0xFFEB5757),
    val multiplierOnHigh: Color = Color.White,
    val multiplierHigher: Color = Color(0xFF9B51E0),
    val multiplierOnHigher: Color = Color.White,
    val success: Color = Color(0xFF55DF90),
    val error: Color = Color(0xFFFF897D),
    val onError: Color = Color(0xFF690005),
)

/**
 * The crash palette of the enclosing provider; outside one, the default palette.
 */
val LocalCrashPalette = staticCompositionLocalOf { CrashTheme() }
