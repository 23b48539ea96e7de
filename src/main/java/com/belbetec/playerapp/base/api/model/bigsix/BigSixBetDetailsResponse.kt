/*
 * Holds the details of one bet: its id, creation time, prize and amount, per-table details and a
 * currency that may be null.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class BigSixBetDetailsResponse(
    val id: Long,
    val created: Date,
    val prize: BigDecimal,
    val amount: BigDecimal,
    val tables: List<BigSixTableDetailsResponse>,
    val currency: String?
)
