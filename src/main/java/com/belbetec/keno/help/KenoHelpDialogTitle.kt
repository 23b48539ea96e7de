/*
 * Holds the ball count and wager shown in the help dialog header.
 */
package com.belbetec.keno.help

data class KenoHelpDialogTitle(val numberOfBalls: Int, val wager: Int)
