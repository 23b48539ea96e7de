/*
 * Builds the color set for the bet details bottom sheet from fixed defaults. Callers override only
 * the colors they need, and the rest keep their preset values.
 */
package com.belbetec.design.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object BetDetailsDefaults {

    /**
     * Each argument goes to the constructor parameter of the same name. Named arguments keep the
     * order safe: here createdLabelTextColor is declared after currencyTextColor but passed
     * earlier. Any parameter left out keeps its literal default, for example backgroundColor stays
     * white.
     */
    @Composable
    fun colors(
        backgroundColor: Color = Color.White,
        dividerColor: Color = Color(0xFFD9D9D9),
        headerLabelTextColor: Color = Color.White,
        headerLabelBackgroundColor: Color = Color(0xFF160A0A),
        gameLabelColor: Color = Color(0xFF1B1B1F),
        moneyLabelColor: Color = Color(0xFF006D3D),
        currencyBackgroundColor: Color = Color(0xFFF5F3F2),
        currencyTextColor: Color = Color(0xFF303030),
        createdLabelTextColor: Color = Color(0xFF474746),
        imageTint: Color = Color(0xFFFFB600)
    ) = BetDetailsBottomSheetColors(
        backgroundColor = backgroundColor,
        dividerColor = dividerColor,
        headerLabelTextColor = headerLabelTextColor,
        createdLabelTextColor = createdLabelTextColor,
        headerLabelBackgroundColor = headerLabelBackgroundColor,
        gameLabelColor = gameLabelColor,
        moneyLabelColor = moneyLabelColor,
        currencyBackgroundColor = currencyBackgroundColor,
        currencyTextColor = currencyTextColor,
        imageTint = imageTint
    )
}
