/*
 * Immutable record of one roulette transaction's reference, creation time, prize, amount and table
 * details.
 */
package com.belbetec.base.api.model.roulette

import java.math.BigDecimal
import java.util.Date

data class RouletteTransactionDetailsEntity(
    val referenceId: String,

    val created: Date,

    val prize: BigDecimal,

    val amount: BigDecimal,

    val tables: List<RouletteTableDetailsResponse>
)
