/*
 * Big-button colour set with a transparent background, white text and a border whose 0x66 alpha
 * keeps it translucent.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class HiLoBigButtonDefaultColors(
    override val buttonBackground: Color = Color.Transparent,
    override val buttonText: Color = Color.White,
    override val buttonBorder: Color = Color(0x66FFB600),
) : HiLoBigButtonColors {

    /**
     * Composable getter that reads the current theme, so it must be read during composition.
     */
    override val buttonMultiplier: Color
        @Composable get() = MaterialTheme.colorScheme.primary
}
