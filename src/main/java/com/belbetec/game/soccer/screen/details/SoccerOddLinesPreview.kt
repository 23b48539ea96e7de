/*
 * Decides whether and how far a match's odds lines are cut to a short preview; the cut size
 * depends on how many markets are shown and which one.
 */
@file:JvmName("SoccerOddLinesKt")

package com.belbetec.game.soccer.screen.details

import com.belbetec.common.config.Market
import com.belbetec.game.soccer.data.OddListLine

/**
 * For a single market, preview applies only if there are more lines than its preview size; e.g.
 * CORRECT_SCORE with 3 lines gives 3 > 3, so false.
 */
fun SoccerOddLines.isPreviewAvailable(markets: List<Market>): Boolean = markets.isNotEmpty() && (markets.size != 1 || linesAll.size > getPreviewSize(markets.first()))

fun SoccerOddLines.linesPreview(markets: List<Market>): List<OddListLine> =
	if (isPreviewAvailable(markets)) linesAll.take(
		when (markets.size) {
			1 -> getPreviewSize(markets.first())
			else -> 3
		}
	)
	else linesAll

/**
 * Three lines for these markets, two for every other.
 */
fun getPreviewSize(market: Market): Int = when (market) {
	Market.DOUBLE_CHANCE,
	Market.DOUBLE_CHANCE_FIRST_HALF,
	Market.DOUBLE_CHANCE_SECOND_HALF,
	Market.CORRECT_SCORE,
	Market.ASIAN_HANDICAP_INCLUDING_OVERTIME -> 3
	else -> 2
}
