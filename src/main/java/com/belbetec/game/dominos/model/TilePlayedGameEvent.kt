/*
 * Bundles a bet outcome after a tile is played: prize, won and lost bet keys overall and for the
 * user, user counts, winning combinations with wager and odd, and currency.
 */
package com.belbetec.game.dominos.model

import androidx.annotation.StringRes
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.dominos.DominoesBetKey
import java.math.BigDecimal

data class TilePlayedGameEvent(
	val prize: BigDecimal,
	val winBets: List<DominoesBetKey>,
	val userWinBets: List<DominoesBetKey>,
	val userLoseBets: List<DominoesBetKey>,
	val loseBets: List<DominoesBetKey>,
	val userCount: Int,
	val winUserCount: Int,
	val winningCombinations: List<DominoCombination>,
	val currency: CurrencyViewCurrency
) {
	/**
	 * Only the overall win and lose lists are checked; the user lists are ignored.
	 */
	val hasBets = winBets.isNotEmpty() || loseBets.isNotEmpty()

	data class DominoCombination(
		@StringRes val combinationResource: Int,
		val wager: BigDecimal,
		val odd: BigDecimal
	)
}
