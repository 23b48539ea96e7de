package com.belbetec.game.keno2.screen.ui

import androidx.compose.ui.graphics.Color
import com.belbetec.design.component.tabview.TabViewColors
import com.belbetec.game.keno2.screen.ui.screens.KenoNumberTheme

/**
 * Base theme colors
 *
 * @property backgroundColor the main color to be used as a background
 * @property controlBackground color of the control background elements
 * @property accent for the most visually notable elements of the screen, e.g. selected elements.
 * @property bottomTabBarColors theme for the bottom bar colors
 * @property kenoNumberTheme theme for the keno number selectors
 */
data class Keno2BaseTheme(
    val backgroundColor: Color,
    val controlBackground : Color,
    val accent: Color,
    val textColor: Color,
    val bottomTabBarColors: TabViewColors = TabViewColors(
        Color(0xFF1B1B1F),
        Color(0xFFFFB600),
        Color(0xFFC8C5CB),
        Color(0xFFFFB600).copy(alpha = 0.5f),
    ),
    val kenoNumberTheme: KenoNumberTheme = KenoNumberTheme(
        Color(0xFFC8C5CB),
        Color(0xFF2C2C30),
        Color.Transparent,
        accent,
        Color(0xFFEC4899)
    )
)
