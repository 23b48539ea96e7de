/*
 * Totals the stake of all number bets and multiplies it by the number of draws, treating no draws
 * as one. For example, stakes 2 and 3 over 4 draws give 20.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterNumberBet
import java.math.BigDecimal

private fun cartSum(bets: List<SoccerBoosterNumberBet>, draws: List<SoccerBoosterDrawConfig>): BigDecimal {
	return bets
		.fold(0.toBigDecimal()) { acc, bet -> acc + bet.amount }
		.multiply((draws.size).takeIf { it != 0 }?.toBigDecimal() ?: 1.toBigDecimal())
}
