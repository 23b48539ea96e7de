/*
 * Big-button colour set with an opaque background; its text, border and multiplier match the
 * default set.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class HiLoBigButtonHighColors(
    override val buttonBackground: Color = Color(0xFF13AFB6),
    override val buttonText: Color = Color.White,
    override val buttonBorder: Color = Color(0x66FFB600),
) : HiLoBigButtonColors {

    /**
     * Read from MaterialTheme each time it is accessed, so it follows theme changes instead of
     * being fixed at construction.
     */
    override val buttonMultiplier: Color
        @Composable get() = MaterialTheme.colorScheme.primary
}
