/*
 * Holds the three money amounts of a balance breakdown, read from JSON by a Moshi-generated
 * adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BalanceDetailsResponse(
    val availableToPlay: BigDecimal,
    val possibleToTransfer: BigDecimal,
    val readyToWithdraw: BigDecimal
)
