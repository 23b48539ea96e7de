/*
 * Holds one checkout: its total amount, an optional prize, a creation date, an optional currency,
 * and the list of bets placed, each with its own amounts and multipliers.
 */
package com.belbetec.playerapp.base.api.model.woulib

import java.math.BigDecimal
import java.util.Date

data class WoulibCheckoutDetails(
    val id: Long,
    val amount: BigDecimal,
    val prize: BigDecimal?,
    val created: Date,
    val bets: List<Bet>,
    val currency: String?,
    ) {
        data class Bet(
            val crashMultiplier: BigDecimal?,
            val multiplier: BigDecimal?,
            val autoCashOut: BigDecimal?,
            val amount: BigDecimal,
            val prize: BigDecimal?,
        )
}
