/*
 * Sealed set of home-screen commands: NoCommand carries nothing, the other four carry an Int i,
 * and BetsAdded also a seed.
 */
package com.belbetec.game.tirajmix.screen.main

sealed class TirajMixHomeCommand {
    object NoCommand : TirajMixHomeCommand()
    data class BetViewRequestFocus(val i: Int) : TirajMixHomeCommand()
    data class BetViewAnimationTrigger(val i: Int) : TirajMixHomeCommand()
    data class BetsAdded(val i: Int, val seed: Int) : TirajMixHomeCommand()
    data class NoMoreAutoNumbers(val i: Int) : TirajMixHomeCommand()
}
