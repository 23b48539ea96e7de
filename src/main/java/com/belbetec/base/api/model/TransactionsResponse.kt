/*
 * Holds one page of transactions together with its page number and total page count.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsResponse(
    val data: List<TransactionResponse>,
    val pageNumber: Int,
    val totalPages: Int
)
