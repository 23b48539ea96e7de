/*
 * Holds a reassignable composable slot that by default draws BingoGameCardSmallWithSquare.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.runtime.Composable

internal object BingoGameCardSmallLambdas {
    internal var gameCardSmallWithSquare: @Composable () -> Unit =
        {
            BingoGameCardSmallWithSquare()
        }
}
