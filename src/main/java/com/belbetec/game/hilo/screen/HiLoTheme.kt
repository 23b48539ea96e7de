package com.belbetec.game.hilo.screen

import androidx.compose.runtime.Composable

object HiLoTheme {

    /**
     * Reads a composition local, so callers must be composable. It returns the nearest provided
     * theme, otherwise mainHiLoTheme.
     */
    val colors: HiLoBaseTheme
        @Composable
        get() = localHiLoTheme.current

}
