/*
 * Serializable outcomes of the dice roll screen; Nothing is the parser's fallback.
 */
package com.belbetec.game.dice_roll.screen

import java.io.Serializable

sealed class DiceRollActivityResult : Serializable {

    data object Nothing : DiceRollActivityResult()

    data object NavigateToTopUp : DiceRollActivityResult()
}
