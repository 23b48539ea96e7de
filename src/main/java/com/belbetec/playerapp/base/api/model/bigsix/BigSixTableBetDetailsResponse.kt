/*
 * Carries one Big Six table bet: its symbol, an exact BigDecimal prize and amount, and an optional
 * set of numbers.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BigSixTableBetDetailsResponse(
    val symbol: String,
    val prize: BigDecimal,
    val amount: BigDecimal,
    val numbers: Set<String>?,
)
