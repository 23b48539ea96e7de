@file:JvmName("HiLoThemeKt")

package com.belbetec.game.hilo.screen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The lambda runs only when no provider exists, after mainHiLoTheme below is initialized. Being
 * static, changing a provided value recomposes the whole provider subtree.
 */
val localHiLoTheme: ProvidableCompositionLocal<HiLoBaseTheme> = staticCompositionLocalOf { mainHiLoTheme }

val mainHiLoTheme = HiLoBaseTheme(
    backgroundColor = Color(0xFF23502A),
    controlBackground = Color(0xFF0B3817),
    controlBackgroundDark = Color(0xFF1E2D20),
    accent = Color(0xFFFFB600),

    text = Color(0xFFE9EFFF)
)
