/*
 * Colors for a big Hi-Lo button; the multiplier color has a composable getter, so it is readable
 * only during composition.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface HiLoBigButtonColors {
    val buttonBackground: Color
    val buttonText: Color
    val buttonBorder: Color

    @get:Composable
    val buttonMultiplier: Color
}
