/*
 * JSON body with a single BigDecimal amount; no rounding happens here.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class HPayWithdrawRequest(
    val amount: BigDecimal
)
