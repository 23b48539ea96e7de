/*
 * Reports no bets only when nothing is active and the cart has no rows. An active bet always gives
 * false.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet

private fun isNoBets(cartItems: List<SoccerBoosterCartItem>, active: SoccerBoosterBet?): Boolean {
	if (active != null) return false

	return cartItems.isEmpty()
}
