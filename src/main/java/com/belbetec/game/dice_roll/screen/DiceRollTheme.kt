/*
 * Colours for the dice roll screen, with a fixed default background.
 */
package com.belbetec.game.dice_roll.screen

import androidx.compose.ui.graphics.Color

data class DiceRollTheme(
    val background: Color = Color(0xFF1B2026),
)
