package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$BingoGameCardSmallKt` {
    /**
     * Calls BingoGameCardSmallWithSquare with only its default arguments.
     */
    internal var lambda_1: @Composable () -> Unit =
        {
            BingoGameCardSmallWithSquare()
        }
}
