package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Represents the response from a WouLib bet operation.
 */
@JsonClass(generateAdapter = true)
data class WoulibBetResponse(
    val id: String,
    val userId: Long,
    val gameId: String?,
    val amount: BigDecimal,
    val multiplier: BigDecimal?,
    val autoCashOut: BigDecimal?,
    val currency: String?,
    val externalId: String?,
)
