/*
 * Holds an amount, a phone and a userIdFrom value, serialized by a generated Moshi adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TransactionRequest(
    val amount: BigDecimal,
    val phone: String,
    val userIdFrom: Long
)
