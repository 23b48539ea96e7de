/*
 * Light small-button palette whose multiplier color is the same value as the default text color;
 * since it is not a constructor parameter, copy() never changes it.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class HiLoSmallButtonWhiteColors(
    override val buttonBackground: Color = Color(0xFFE3D9CB),
    override val buttonText: Color = Color(0xE3232722),
    override val buttonBorder: Color = Color(0x66FFB600),
) : HiLoSmallButtonColors {
    override val buttonMultiplier: Color
        @Composable
        get() = Color(0xE3232722)
}
