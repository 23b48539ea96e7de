/*
 * Carries one correct-score odd: both team names with their scores, its multiplier, a margin value
 * and an optional ordering.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

data class CorrectScoreOdd(
    val id: SportOddResponse,
    val homeScore: Int,
    val homeTeam: String,
    val awayScore: Int,
    val awayTeam: String,
    val multiplier: BigDecimal,
    val margin: Int,
    val order: Int?,
)
