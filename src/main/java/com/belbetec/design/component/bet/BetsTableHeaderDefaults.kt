/*
 * Builds a BetTableColors. Any color not passed in comes from the current Material theme, a
 * transparent background or the fixed prize constants.
 */
package com.belbetec.design.component.bet

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object BetsTableHeaderDefaults {

    /**
     * Marked composable because its text color defaults read MaterialTheme.colorScheme, which is
     * only available during composition.
     */
    @Composable
    fun colors(
        backgroundColor: Color = Color.Transparent,
        headerTextColor: Color = MaterialTheme.colorScheme.onSurface,
        textColor: Color = MaterialTheme.colorScheme.onSurface,
        iconPrizeColor: Color = Color(0xFFFFBA2C),
        textPrizeColor: Color = Color(0xFF4AD587),
    ) = BetTableColors(
        backgroundColor = backgroundColor,
        headerTextColor = headerTextColor,
        textColor = textColor,
        iconPrizeColor = iconPrizeColor,
        textPrizeColor = textPrizeColor,
    )
}
