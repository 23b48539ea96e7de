/*
 * Declares the five colours that every dominoes button colour set must supply.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.ui.graphics.Color

interface DominoesButtonColors {
    val buttonBackground: Color
    val buttonText: Color
    val buttonMultiplier: Color
    val multiplierBorder: Color
    val multiplierBackground: Color
}
