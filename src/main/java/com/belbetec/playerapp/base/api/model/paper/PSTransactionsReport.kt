/*
 * Pairs a transactions response with a total amount, both required when decoded.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PSTransactionsReport(
        val transactions: PSTransactionsResponse,
        val total: BigDecimal
)
