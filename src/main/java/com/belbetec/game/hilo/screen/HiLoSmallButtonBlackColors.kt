/*
 * Dark small-button colour set whose multiplier is always white rather than taken from the theme.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class HiLoSmallButtonBlackColors(
    override val buttonBackground: Color = Color(0xFF232722),
    override val buttonText: Color = Color.White,
    override val buttonBorder: Color = Color(0x66FFB600),
) : HiLoSmallButtonColors {

    override val buttonMultiplier: Color
        @Composable get() = Color.White
}
