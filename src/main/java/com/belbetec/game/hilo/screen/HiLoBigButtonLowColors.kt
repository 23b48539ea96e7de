/*
 * Big-button colour set that differs from the high set only in its background colour.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class HiLoBigButtonLowColors(
    override val buttonBackground: Color = Color(0xFFDC4371),
    override val buttonText: Color = Color.White,
    override val buttonBorder: Color = Color(0x66FFB600),
): HiLoBigButtonColors {

    /**
     * A body property rather than a constructor one, so it is left out of the data class's equals,
     * hashCode and copy.
     */
    override val buttonMultiplier: Color
        @Composable get() = MaterialTheme.colorScheme.primary
}
