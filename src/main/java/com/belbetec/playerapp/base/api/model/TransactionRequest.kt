/*
 * Request body of an amount, a phone string and userIdFrom, none nullable.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TransactionRequest(
  val amount: BigDecimal,
  val phone: String,
  val userIdFrom: Long
)
