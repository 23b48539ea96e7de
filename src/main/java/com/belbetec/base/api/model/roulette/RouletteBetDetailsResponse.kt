/*
 * Holds the result of one roulette bet: its id, creation time, prize, amount and per-table
 * details.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class RouletteBetDetailsResponse(
    val id: Long,
    val created: Date,
    val prize: BigDecimal,
    val amount: BigDecimal,
    val tables: List<RouletteTableDetailsResponse>,
)
