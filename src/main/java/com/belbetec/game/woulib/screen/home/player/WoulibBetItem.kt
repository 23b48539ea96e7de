/*
 * Models the rows of a player bets list as a sealed hierarchy of date group headers, other
 * players' bets and the user's own bets, each carrying the layout resource it is drawn with.
 */
package com.belbetec.game.woulib.screen.home.player

import com.belbetec.common.api.model.woulib.WoulibBetStatus
import com.belbetec.common.currency.CurrencyViewCurrency
import com.belbetec.game.woulib.R
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Date

/**
 * Each subtype passes its own layout resource here, so layoutRes alone tells the three kinds of
 * row apart.
 */
sealed class WoulibBetItem(val layoutRes: Int) {
	data class GroupHeader(val date: LocalDate): WoulibBetItem(R.layout.item_woulib_player_group_header)

	data class Bet(
		val betId: String,
		val userId: Long,
		val userName: String,
		val avatarUrl: String?,
		val wager: BigDecimal,
		val multiplier: BigDecimal?,
		val prize: BigDecimal?,
		val currency: CurrencyViewCurrency,
		val status: WoulibBetStatus
	): WoulibBetItem(R.layout.item_woulib_player_bet)

	data class MyBet(
		val eventTime: Date?,
		val betId: String,
		val wager: BigDecimal,
		val multiplier: BigDecimal?,
		val crashedAtMultiplier: BigDecimal?,
		val prize: BigDecimal?,
		val currency: CurrencyViewCurrency
	): WoulibBetItem(R.layout.item_woulib_player_my_bet)
}
