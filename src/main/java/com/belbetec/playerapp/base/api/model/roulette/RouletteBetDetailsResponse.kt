/*
 * Holds one roulette bet's details (id, created time, prize, amount and per-table details), all
 * non-null, as read from JSON.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class RouletteBetDetailsResponse(
    val id: Long,
    val created: Date,
    val prize: BigDecimal,
    val amount: BigDecimal,
    val tables: List<RouletteTableDetailsResponse>
)
