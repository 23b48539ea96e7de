/*
 * One bet on a number; multiplier and prize are null without a prize.
 */
package com.belbetec.game.grandou.model

import java.math.BigDecimal

data class GrandouNumberBet(
    val betNumber: GrandouNumber,
    val wager: BigDecimal,
    val multiplier: BigDecimal?,
    val prize: BigDecimal?
)
