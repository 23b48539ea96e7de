/*
 * Immutable, Java-serializable values describing a list of recommended bets, each tying an amount
 * and its numbers to two draws.
 */
package com.belbetec.game.marriageplus.screen.recommendation

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse

import java.io.Serializable
import java.math.BigDecimal

data class MarriagePlusRecommendationBets(val bets: List<Bet>) : Serializable {

	/**
	 * The id, multipliers and prize may be null, so readers must handle their absence.
	 */
	data class Bet(val amount: BigDecimal, val betNumbers: BetNumbersResponse, val draw1: Draw, val draw2: Draw, val game: TirajMixGame, val id: Long?, val multipliers: Multipliers?, val prize: BigDecimal?) : Serializable

	/**
	 * Only winningNumber may be null; the other three fields are required.
	 */
	data class Draw(val id: Long, val drawDate: DrawDateTimeResponse, val lottery: LotteryResponse, val winningNumber: String?) : Serializable

	data class Multipliers(val m1: Int) : Serializable
}
