/*
 * Picks how the booster handle is shown: hidden with no active bet, grey once the active bet has
 * at least one number bet, and yellow otherwise.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.game.soccer.data.manager.cart.BoosterHandlerVisibilityState
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBetEntity

internal fun boosterShowHandleVisibility(
	numbersBuyAmount: List<SoccerBoosterNumberBetEntity>,
	active: SoccerBoosterBet?,
): BoosterHandlerVisibilityState {
	if (active == null) return BoosterHandlerVisibilityState.Hide

	// Number bets are matched by the active bet's odd id, not by its own id.
	val amount = numbersBuyAmount.count { it.betId == active.odd.id }

	return if (amount > 0) {
		BoosterHandlerVisibilityState.ShowGrey
	} else {
		BoosterHandlerVisibilityState.ShowYellow
	}
}
