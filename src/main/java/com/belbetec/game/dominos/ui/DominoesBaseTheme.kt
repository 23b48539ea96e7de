/*
 * Bundles a dominoes theme's colours: six required ones, plus per-state button colour sets and
 * bottom tab bar colours that fall back to preset defaults.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.ui.graphics.Color

import com.belbetec.design.component.tabview.TabViewColors

/**
 * The four tab bar colours go to TabViewColors by position, so their order must match its
 * parameters.
 */
data class DominoesBaseTheme(
    val backgroundColor: Color,
    val controlBackground: Color,
    val controlBackgroundDark: Color,
    val accent: Color,
    val text: Color,
    val greyTextColor: Color,
    val buttonBackgroundDefault: DominoesButtonColors = DominoesButtonDefaultColors(),
    val buttonBackgroundAccepted: DominoesButtonColors = DominoesButtonAcceptedColors(),
    val buttonBackgroundWin: DominoesButtonColors = DominoesButtonWinColors(),
    val bottomTabBarColors: TabViewColors = TabViewColors(
        Color(0xff1e1e1e),
        Color(0xffffb600),
        Color(0xff949494),
        Color(0x1fffb600),
    )
)
