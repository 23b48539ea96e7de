/*
 * Holds one multiplier button's id, title, exact BigDecimal multiplier and a placement state.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import java.math.BigDecimal

data class MinesSocialMultiplierButtonInfo(
	val id: Int,
	val title: String,
	val multiplier: BigDecimal,
	val state: State,
) {
	enum class State {
		Gone,
		Position0, Position1,
		Incoming,
	}
}
