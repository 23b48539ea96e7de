/*
 * Holds the titles, multiplier and active flag that describe one odd button.
 */
package com.belbetec.game.soccer.data

import java.math.BigDecimal

data class SoccerOddButtonInfo(
    val title: String?,
    val smallTitle: String?,
    val multiplier: BigDecimal,
    val active: Boolean,
)
