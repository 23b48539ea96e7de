package com.belbetec.design.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The named text styles of the older (light) game and ticket screens.
 */
object LotoTypography {
    /** Column titles over a list of bets (bet, wager, prize). */
    val betHeaderTextStyle = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.2.sp,
    )
}
