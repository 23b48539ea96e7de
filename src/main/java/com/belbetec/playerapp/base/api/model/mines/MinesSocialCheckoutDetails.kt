/*
 * Holds the amounts and bets of one checkout, with nullable prize, refund, multiplier and auto
 * cash-out values.
 */
package com.belbetec.playerapp.base.api.model.mines

import java.math.BigDecimal
import java.util.Date

data class MinesSocialCheckoutDetails(
    val id: Long,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val refundAmount: BigDecimal?,
    val created: Date,
    val currency: String,
    val bets: List<Bet>,
) {
    /**
     * One bet within the checkout, where only its amount is required.
     */
    data class Bet(
        val multiplier: BigDecimal?,
        val autoCashOut: BigDecimal?,
        val amount: BigDecimal,
        val prize: BigDecimal?,
    )
}
