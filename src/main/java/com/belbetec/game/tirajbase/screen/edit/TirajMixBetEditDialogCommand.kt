/*
 * Defines the commands a bet edit dialog can receive: none, exit, or one of two commands carrying
 * an integer.
 */
package com.belbetec.game.tirajbase.screen.edit

sealed class TirajMixBetEditDialogCommand {

    data object NoCommand : TirajMixBetEditDialogCommand()

    data object Exit : TirajMixBetEditDialogCommand()

    data class NoMoreAutoNumbers(val i: Int) : TirajMixBetEditDialogCommand()

    data class BetViewAnimationTrigger(val i: Int) : TirajMixBetEditDialogCommand()
}
