/*
 * A single callback invoked when the dice roll play action is pressed.
 */
package com.belbetec.playerapp.base.screen

interface DiceRollGameListener {
    fun onPlayDiceRollPressed()
}
