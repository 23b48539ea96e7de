/*
 * Holds one roulette transaction as a plain value: its reference, creation time, staked amount,
 * prize and per-table details.
 */
package com.belbetec.playerapp.base.api.model.roulette

import java.math.BigDecimal
import java.util.Date

data class RouletteTransactionDetailsEntity(
        val referenceId: String,
        val created: Date,
        val prize: BigDecimal,
        val amount: BigDecimal,
        val tables: List<RouletteTableDetailsResponse>
)
