/*
 * Outcomes of checking edited bet points, where each failing case carries the BigDecimal limit
 * that was crossed so callers can show it.
 */
package com.belbetec.game.soccer.screen.cart

import java.math.BigDecimal

sealed class SoccerBetPointsEditValidation {

    object Valid : SoccerBetPointsEditValidation()

    data class MoreThanMaxBet(val maxBet: BigDecimal) : SoccerBetPointsEditValidation()

    data class LessThanMinBet(val minBet: BigDecimal) : SoccerBetPointsEditValidation()
}
