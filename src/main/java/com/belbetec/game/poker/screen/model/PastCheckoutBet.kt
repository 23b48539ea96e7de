/*
 * Holds one past bet, in which the prize and the multiplier may be null.
 */
package com.belbetec.game.poker.screen.model

import java.math.BigDecimal
import java.util.Date

data class PastCheckoutBet(
    val payLineId: String,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val multiplier: BigDecimal?,
    val currency: String,
    val created: Date
)
