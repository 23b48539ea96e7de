package com.belbetec.game.tirajmix.screen.edit

/**
 * Commands for the Tiraj Mix bet edit dialog as a closed set; the animation and auto-number
 * commands carry an Int, while Exit and NoCommand are singletons.
 */
sealed class TirajMixBetEditDialogCommand {
  data class BetViewAnimationTrigger(val i: Int) : TirajMixBetEditDialogCommand()

  data class NoMoreAutoNumbers(val i: Int) : TirajMixBetEditDialogCommand()

  object Exit : TirajMixBetEditDialogCommand()

  object NoCommand : TirajMixBetEditDialogCommand()
}
