/*
 * Builds theme-based default colors for the game screen header and holds the shared animation
 * duration. It must be called in composition because it reads MaterialTheme.colorScheme.
 */
package com.belbetec.design.component.header

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object GameScreenHeaderDefaults {
    /**
     * Sets the tween length, in milliseconds, that GameScreenHeaderColors.textColor uses when it
     * animates between selected and unselected text colors.
     */
    const val ITEM_ANIMATION_MILLIS = 100

    /**
     * The icon colors are passed explicitly, so the data class fallbacks (icon color equal to text
     * color) never apply here. For example, setting only selectedTextColor = Color.Red leaves
     * selectedIconColor at colorScheme.primary.
     */
    @Composable
    fun colors(
        backgroundColor: Color = MaterialTheme.colorScheme.background,
        headerTitleColor: Color = MaterialTheme.colorScheme.primary,
        selectedTextColor: Color = MaterialTheme.colorScheme.primary,
        selectedIconColor: Color = MaterialTheme.colorScheme.primary,
        unselectedTextColor: Color = MaterialTheme.colorScheme.onSurface,
        unselectedIconColor: Color = MaterialTheme.colorScheme.onSurface,
        indicatorColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        outlineColor: Color = MaterialTheme.colorScheme.outlineVariant
    ) = GameScreenHeaderColors(
        backgroundColor = backgroundColor,
        headerTitleColor = headerTitleColor,
        selectedTextColor = selectedTextColor,
        selectedIconColor = selectedIconColor,
        unselectedTextColor = unselectedTextColor,
        unselectedIconColor = unselectedIconColor,
        indicatorColor = indicatorColor,
        outlineColor = outlineColor
    )
}
