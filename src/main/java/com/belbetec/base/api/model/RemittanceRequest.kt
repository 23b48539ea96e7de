/*
 * Request holding a BigDecimal amount and a Long userId, both non-null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemittanceRequest(
    val amount: BigDecimal,
    val userId: Long
)
