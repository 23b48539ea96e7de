/*
 * Holds the ball count and wager shown in the help dialog's title.
 */
package com.belbetec.game.keno.help

data class KenoHelpDialogTitle(
        val numberOfBalls: Int,
        val wager: Int
)
