/*
 * Describes the color palette of a bingo screen: fourteen required colors plus three component
 * color sets for the bottom tab bar, the game screen header and the bet table, which take fixed
 * defaults when a caller does not pass them.
 */
package com.belbetec.game.bingo.screen

import androidx.compose.ui.graphics.Color
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.header.GameScreenHeaderColors
import com.belbetec.design.component.tabview.TabViewColors

/**
 * The betTableColors default can read backgroundColor because that parameter is declared earlier.
 * As a data class, copy(backgroundColor = x) keeps the existing betTableColors, so the bet table
 * background stays the old color unless betTableColors is passed as well.
 */
data class BingoBaseTheme(
    val backgroundColor: Color,
    val surfaceColor: Color,
    val controlBackground: Color,
    val navigationBackgroundColor: Color,
    val accent: Color,
    val selectedCell: Color,
    val unselectedCell: Color,
    val textColor: Color,
    val greyTextColor: Color,
    val orange: Color,
    val blue: Color,
    val purple: Color,
    val yellow: Color,
    val green: Color,
    val bottomTabBarColors: TabViewColors = TabViewColors(
        containerColor = Color(0xFF232884),
        selectedIconColor = Color(0xFFBFC2FF),
        unselectedIconColor = Color(0x1FFFB600),
        selectedIndicatorColor = Color(0xFFFFB600),
    ),
    val gameScreenHeaderColors: GameScreenHeaderColors = GameScreenHeaderColors(
        backgroundColor = Color.Transparent,
        headerTitleColor = Color(0xFFEBFFE7),
        selectedTextColor = Color(0xFF1B1B1F),
        unselectedTextColor = Color(0xFFEBFFE7),
        indicatorColor = Color(0xFFFFB600),
        outlineColor = Color(0xFF4F55B0),
    ),
    // The bet table background follows the theme background
    val betTableColors: BetTableColors = BetTableColors(
        backgroundColor = backgroundColor,
        headerTextColor = Color(0xFFBFC2FF),
        textColor = Color(0xFFFBF8FF),
        iconPrizeColor = Color(0xFFFFBA2C),
        textPrizeColor = Color(0xFF4AD587)
    )
)
