/*
 * Serializable launch options for the dice roll screen, sent as an Intent extra.
 */
package com.belbetec.game.dice_roll.screen

import java.io.Serializable

sealed class DiceRollActivityIntent : Serializable {

    data object NormalFlow : DiceRollActivityIntent()
}
