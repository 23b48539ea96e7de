/*
 * Red small-button palette with colors that can be overridden in the constructor; the multiplier
 * color is fixed white but is still exposed through a composable getter to match the shared
 * interface.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class HiLoSmallButtonRedColors(
    override val buttonBackground: Color = Color(0xFFF83333),
    override val buttonText: Color = Color.White,
    override val buttonBorder: Color = Color(0x66FFB600),
) : HiLoSmallButtonColors {
    override val buttonMultiplier: Color
        @Composable
        get() = Color.White
}
