/*
 * Carries one goal-scorer odd: the player name, its multiplier and an optional ordering.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

data class GoalScorerOdd(
    val id: SportOddResponse,
    val multiplier: BigDecimal,
    val playerName: String,
    val order: Int?,
)
