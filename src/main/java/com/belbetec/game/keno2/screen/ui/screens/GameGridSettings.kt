/*
 * Sets the size and padding of the grid's buttons, with eight buttons per row by default.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.ui.unit.Dp

data class GameGridSettings(
    val buttonSize: Dp,
    val buttonPadding: Dp,
    val buttonsPerRow: Int = 8
)
