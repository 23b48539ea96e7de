/*
 * Supplies a DominoesButtonColors implementation whose five colors all have defaults, so it can be
 * built with no arguments.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.ui.graphics.Color

data class DominoesButtonWinColors(
    override val buttonBackground: Color = Color(0xFFFFBA2C),
    override val buttonText: Color = Color(0xFF422C00),
    override val buttonMultiplier: Color = Color(0xFF422C00),
    override val multiplierBorder: Color = Color(0x4DFFB600),
    override val multiplierBackground: Color = Color(0xFFFFB600)
) : DominoesButtonColors
