/*
 * Default small-button palette with a transparent background and white text; each color can be
 * overridden through the data class constructor.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class HiLoSmallButtonDefaultColors(
    override val buttonBackground: Color = Color.Transparent,
    override val buttonText: Color = Color.White,
    override val buttonBorder: Color = Color(0x66FFB600),
) : HiLoSmallButtonColors {
    /**
     * Composable getter, so it can only be read during composition; it follows the current
     * Material primary color.
     */
    override val buttonMultiplier: Color
        @Composable
        get() = MaterialTheme.colorScheme.primary
}
