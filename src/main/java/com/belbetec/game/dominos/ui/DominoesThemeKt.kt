/*
 * Defines the composition local that carries the Dominoes theme, and the default theme it yields
 * when nothing provides one.
 */
@file:JvmName("DominoesThemeKt")

package com.belbetec.game.dominos.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val LocalDominoesTheme: ProvidableCompositionLocal<DominoesBaseTheme> =
    staticCompositionLocalOf {
        // Because the local is static, changing a provided value recomposes the provider's whole
        // content, not only its readers.
        mainDominoesTheme
    }

// The remaining theme parameters keep their defaults.
val mainDominoesTheme =
    DominoesBaseTheme(
        Color(0xFF131313),
        Color(0xFF1F201F),
        Color(0xFF1E2D20),
        Color(0xFFFFB600),
        Color(0xFFE9EFFF),
        Color(0xFFFBF8FF)
    )
