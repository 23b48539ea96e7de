package com.belbetec.game.dominos.ui

import androidx.compose.runtime.Composable

object DominoesTheme {
    /**
     * Composable so it can read LocalDominoesTheme; with no provider above, this is
     * mainDominoesTheme.
     */
    val colors: DominoesBaseTheme
        @Composable
        get() = LocalDominoesTheme.current
}
