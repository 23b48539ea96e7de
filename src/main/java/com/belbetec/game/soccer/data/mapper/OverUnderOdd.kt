/*
 * Carries one over/under odd: the total line, its multiplier, a main-line flag and an optional
 * ordering.
 */
package com.belbetec.game.soccer.data.mapper

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal

data class OverUnderOdd(
    val id: SportOddResponse,
    val total: BigDecimal,
    val multiplier: BigDecimal,
    val mainLine: Boolean,
    val order: Int?,
)
