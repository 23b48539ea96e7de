/*
 * Holds a remittance request; all three fields are non-null, so each must be supplied.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RemittanceRequest(
    val amount: BigDecimal,
    val userId: Long,
    val accountNumber: String
)
