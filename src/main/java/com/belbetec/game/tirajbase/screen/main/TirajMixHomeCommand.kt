/*
 * One-shot commands for the mix home screen; every case except NoCommand carries an int i, and
 * BetsAdded also carries a seed.
 */
package com.belbetec.game.tirajbase.screen.main

sealed class TirajMixHomeCommand {
	data object NoCommand : TirajMixHomeCommand()
	data class BetViewAnimationTrigger(val i: Int) : TirajMixHomeCommand()
	data class BetViewRequestFocus(val i: Int) : TirajMixHomeCommand()
	data class BetsAdded(
		val i: Int,
		val seed: Int,
	) : TirajMixHomeCommand()

	data class NoMoreAutoNumbers(val i: Int) : TirajMixHomeCommand()
}
