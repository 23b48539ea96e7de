/*
 * Colour contract that small-button colour sets implement.
 */
package com.belbetec.game.hilo.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface HiLoSmallButtonColors {
    val buttonBackground: Color
    val buttonText: Color
    /**
     * Only this getter is composable, so implementations may read theme state and callers must
     * read it during composition.
     */
    @get:Composable
    val buttonMultiplier: Color
    val buttonBorder: Color
}
