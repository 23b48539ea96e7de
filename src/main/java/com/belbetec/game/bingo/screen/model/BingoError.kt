/*
 * Error states for the bingo screen, each exposing its text through the shared message property of
 * the base class.
 */
package com.belbetec.game.bingo.screen.model

import androidx.compose.runtime.Stable

@Stable
sealed class BingoError(val message: String) {

    data class Recoverable(val msg: String) : BingoError(msg)

    data class NonRecoverable(val msg: String) : BingoError(msg)

    data object InsufficientFunds : BingoError("")
}
