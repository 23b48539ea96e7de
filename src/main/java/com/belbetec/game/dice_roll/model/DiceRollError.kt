/*
 * Dice-roll errors: insufficient funds, or a connection error that is either recoverable or not.
 */
package com.belbetec.game.dice_roll.model

sealed class DiceRollError {

    data object InsufficientFunds : DiceRollError()

    data object ConnectionErrorRecoverable : DiceRollError()

    data object ConnectionErrorNonRecoverable : DiceRollError()

}
