/*
 * Defines the fixed MainKeno2Theme palette and the composition local that supplies a
 * Keno2BaseTheme to composables.
 */
@file:JvmName("Keno2ThemeKt")

package com.belbetec.game.keno2.screen.ui

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.belbetec.design.theme.LotoColor

internal val MainKeno2Theme =
    Keno2BaseTheme(
        backgroundColor = Color(0xFF1B1B1F),
        controlBackground = Color(0xFF1B1B1F),
        accent = Color(0xFFFFB600),
        textColor = Color(0xFFEAEFFF),
    )

/**
 * Without a surrounding provider, readers get the lambda's default rather than MainKeno2Theme.
 * Because the local is static, changing the provided value recomposes the whole provided subtree.
 */
internal val LocalKeno2Theme =
    staticCompositionLocalOf {
        Keno2BaseTheme(
            backgroundColor = Color.Unspecified,
            controlBackground = LotoColor.primary,
            accent = Color(0xFFFFBA2C),
            textColor = Color(0xFFEAEFFF),
        )
    }
