/*
 * Four singleton states for the play button, marked Immutable so Compose may treat equal instances
 * as unchanged.
 */
package com.belbetec.game.bingo.screen.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface BingoPlayButtonState {

    data object Hidden : BingoPlayButtonState

    data object Disabled : BingoPlayButtonState

    data object Active : BingoPlayButtonState

    data object Error: BingoPlayButtonState
}
