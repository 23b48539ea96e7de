/*
 * Exposes the current composition's bingo palette, readable only inside composables.
 */
package com.belbetec.game.bingo.screen

import androidx.compose.runtime.Composable

object BingoTheme {
    val colors: BingoBaseTheme
        @Composable
        get() = LocalBingoTheme.current
}
