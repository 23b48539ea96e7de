/*
 * Holds the title, multiplier and active flag that SoccerOddButton draws.
 */
package com.belbetec.game.soccer.view

import java.math.BigDecimal

data class SoccerOddButtonInfo(
    val title: String?,
    val multiplier: BigDecimal,
    val active: Boolean
)
