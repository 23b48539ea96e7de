/*
 * Bundles the colors the Hi-Lo screens draw with into one immutable value. The first five colors
 * must be supplied by the caller. The dark text color, the button color sets, the player list
 * colors, the bottom tab bar and the game header fall back to fixed defaults. Because it is a data
 * class, a variant theme can come from copy, overriding only the entries that differ.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.ui.graphics.Color
import com.belbetec.design.component.header.GameScreenHeaderColors
import com.belbetec.design.component.tabview.TabViewColors

/**
 * Button entries are typed by interfaces, so any implementation can replace the default classes.
 * Kotlin evaluates default arguments per construction, so each theme built without them gets fresh
 * default instances.
 */
data class HiLoBaseTheme(
    val backgroundColor: Color,
    val controlBackground: Color,
    val controlBackgroundDark: Color,
    val accent: Color,
    val text: Color,
    val textDark: Color = Color(0xFF1B1B1F),
    val smallButtonBackgroundDefault: HiLoSmallButtonColors = HiLoSmallButtonDefaultColors(),
    val smallButtonBackgroundWhite: HiLoSmallButtonColors = HiLoSmallButtonWhiteColors(),
    val smallButtonBackgroundRed: HiLoSmallButtonColors = HiLoSmallButtonRedColors(),
    val smallButtonBackgroundBlack: HiLoSmallButtonColors = HiLoSmallButtonBlackColors(),
    val bigButtonBackgroundDefault: HiLoBigButtonColors = HiLoBigButtonDefaultColors(),
    val bigButtonBackgroundLow: HiLoBigButtonColors = HiLoBigButtonLowColors(),
    val bigButtonBackgroundHigh: HiLoBigButtonColors = HiLoBigButtonHighColors(),
    val playersListColors: HiLoPlayersListColors = HiLoPlayersListColors(),
    val bottomTabBarColors: TabViewColors = TabViewColors(
        containerColor = Color(0xFF0C3817),
        selectedIconColor = Color(0xFFFFB600),
        unselectedIconColor = Color(0xFFA3D2A3),
        selectedIndicatorColor = Color(0x1FFFB600)
    ),
    val gameScreenHeaderColors: GameScreenHeaderColors = GameScreenHeaderColors(
        backgroundColor = Color.Transparent,
        headerTitleColor = Color(0xFFEBFFE7),
        selectedTextColor = Color(0xFF1B1B1F),
        unselectedTextColor = Color(0xFFEBFFE7),
        indicatorColor = Color(0xFFFFB600),
        outlineColor = Color(0xFF3B6840)
    )
)
