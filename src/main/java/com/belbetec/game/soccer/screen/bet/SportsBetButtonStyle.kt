/*
 * Pairs each bet button layout, two or three lines, with its fixed height.
 */
package com.belbetec.game.soccer.screen.bet

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class SportsBetButtonStyle(val height: Dp) {
    TwoLines(48.dp),

    ThreeLines(VERTICAL_BET_BUTTON_HEIGHT)
}
