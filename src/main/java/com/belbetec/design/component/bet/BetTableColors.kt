/*
 * Groups the background, header text, body text and prize colors as one value.
 */
package com.belbetec.design.component.bet

import androidx.compose.ui.graphics.Color

data class BetTableColors(
    val backgroundColor: Color,
    val headerTextColor: Color,
    val textColor: Color,
    val iconPrizeColor: Color,
    val textPrizeColor: Color,
)
