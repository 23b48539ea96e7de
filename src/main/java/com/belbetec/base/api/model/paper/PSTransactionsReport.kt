/*
 * Pairs a PSTransactionsResponse with a BigDecimal total; both are required in JSON.
 */
package com.belbetec.base.api.model.paper

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PSTransactionsReport(
        val transactions: PSTransactionsResponse,
        val total: BigDecimal
)
