/*
 * Builds the bet list for the chosen tab. Top bets pass through unchanged, while my bets are split
 * into day sections, each led by a GroupHeader.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.orElse
import com.belbetec.game.bingo.screen.model.BingoBetItem
import com.belbetec.game.bingo.screen.model.BingoBetType

import java.util.Date

internal class BetListSelector {

	fun select(
		type: BingoBetType,
		myBets: List<BingoBetItem.MyBet>,
		topBets: List<BingoBetItem.TopBet>,
	): List<BingoBetItem> = when (type) {
		BingoBetType.MyBets -> {
			val bets = mutableListOf<BingoBetItem>()
			// Sections keep first-seen order, not date order, so bets at 10:00 and 18:00 on one
			// day share one header.
			myBets.groupBy { it.eventTime.orElse(Date()).atStartOfDay() }
				.forEach { (headerTime, items) ->
					bets += BingoBetItem.GroupHeader(headerTime)
					bets += items
				}
			bets.distinct()
		}
		BingoBetType.TopBets -> topBets
	}
}
