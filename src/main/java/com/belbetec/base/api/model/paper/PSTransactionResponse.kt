/*
 * One transaction as carried in JSON: id, amount, created and transactionType must be present,
 * while the other four fields may be null.
 */
package com.belbetec.base.api.model.paper

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class PSTransactionResponse(
    val id: Long,
    val paymentTransactionId: Long?,
    val amount: BigDecimal,
    val created: Date,
    val from: PaperSaleAgent?,
    val to: PaperSaleAgent?,
    val transactionType: String,
    val transactionStatus: String?
)
