/*
 * Three required decimal amounts of a balance breakdown, read and written through a generated JSON
 * adapter.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BalanceDetailsResponse(
    val availableToPlay: BigDecimal,
    val possibleToTransfer: BigDecimal,
    val readyToWithdraw: BigDecimal
)
