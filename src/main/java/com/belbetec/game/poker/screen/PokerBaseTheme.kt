/*
 * Groups the four colors poker screens draw with: background, control background, accent, text.
 */
package com.belbetec.game.poker.screen

import androidx.compose.ui.graphics.Color

data class PokerBaseTheme(
    val backgroundColor: Color,
    val controlBackground: Color,
    val accent: Color,
    val text: Color
)
