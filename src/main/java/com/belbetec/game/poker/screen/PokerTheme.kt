/*
 * Gives poker screens their color set through a static composition local, which falls back to a
 * default when no provider supplies one.
 */
package com.belbetec.game.poker.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.belbetec.design.theme.LotoColor

object PokerTheme {
    val colors: PokerBaseTheme
        @Composable
        get() = LocalPokerTheme.current
}

/**
 * The default applies outside any provider, and its background is Color.Unspecified, unlike
 * mainPokerTheme.
 */
val LocalPokerTheme: ProvidableCompositionLocal<PokerBaseTheme> = staticCompositionLocalOf {
    PokerBaseTheme(
        backgroundColor = Color.Unspecified,
        controlBackground = LotoColor.primary,
        accent = Color(4294948352),
        text = Color(4293521407)
    )
}

/**
 * Uses the same color for both background and controls.
 */
val mainPokerTheme = PokerBaseTheme(
    controlBackground = Color(4279966495),
    backgroundColor = Color(4279966495),
    accent = Color(4294948352),
    text = Color(4293521407)
)
