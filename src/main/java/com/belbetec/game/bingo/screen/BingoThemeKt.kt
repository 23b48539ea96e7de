/*
 * Defines a ready bingo palette, mainBingoTheme, and the composition local that BingoTheme.colors
 * reads from. Wherever no ancestor provides a value, the local's fallback palette applies.
 */
@file:JvmName("BingoThemeKt")

package com.belbetec.game.bingo.screen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.belbetec.design.theme.LotoColor

/**
 * Only the fourteen required colors are passed, so the tab bar, header and bet table sets take
 * their defaults.
 */
val mainBingoTheme = BingoBaseTheme(
    // Background
    backgroundColor = Color(0xFF232884),
    // Surface colors
    surfaceColor = Color(0xFF323792),
    controlBackground = Color(0xFF232884),
    navigationBackgroundColor = Color(0xFF1E2280),
    // Theme-specific colors
    accent = Color(0xFFFFB600),
    selectedCell = Color(0xFFE7E6FF),
    unselectedCell = Color(0xFFFBF8FF),
    textColor = Color(0xFFE9EFFF),
    greyTextColor = Color(0xFFFBF8FF),
    orange = Color(0xFFF86A42),
    blue = Color(0xFF2AA9DF),
    purple = Color(0xFF9747FF),
    yellow = Color(0xFFEE9A04),
    green = Color(0xFF0A8A66),
)

/**
 * This is a static local: changing the provided value recomposes all content under the provider,
 * not just the places that read it.
 */
val LocalBingoTheme: ProvidableCompositionLocal<BingoBaseTheme> =
    staticCompositionLocalOf {
        // The fallback differs from mainBingoTheme in only two colors: backgroundColor is
        // Color.Unspecified, which also flows into the defaulted bet table background, and
        // controlBackground comes from LotoColor.primary.
        BingoBaseTheme(
            backgroundColor = Color.Unspecified,
            surfaceColor = Color(0xFF323792),
            controlBackground = LotoColor.primary,
            navigationBackgroundColor = Color(0xFF1E2280),
            accent = Color(0xFFFFB600),
            selectedCell = Color(0xFFE7E6FF),
            unselectedCell = Color(0xFFFBF8FF),
            textColor = Color(0xFFE9EFFF),
            greyTextColor = Color(0xFFFBF8FF),
            orange = Color(0xFFF86A42),
            blue = Color(0xFF2AA9DF),
            purple = Color(0xFF9747FF),
            yellow = Color(0xFFEE9A04),
            green = Color(0xFF0A8A66),
        )
    }
