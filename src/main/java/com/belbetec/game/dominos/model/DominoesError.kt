package com.belbetec.game.dominos.model

/**
 * The errors the dominoes screen shows. Recoverable ones close the dialog and keep the game;
 * NonRecoverable ones close the game.
 */
sealed class DominoesError {

    data class Recoverable(val message: String) : DominoesError()

    data class NonRecoverable(val message: String) : DominoesError()

    data object InsufficientFunds : DominoesError()

    data object ConnectionErrorRecoverable : DominoesError()
}
