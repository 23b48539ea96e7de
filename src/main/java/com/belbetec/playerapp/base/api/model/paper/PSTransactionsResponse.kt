/*
 * One page of transaction results, with its page number, page count and total item count.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PSTransactionsResponse (
    val data: List<PSTransactionResponse>,
    val pageNumber: Int,
    val totalPages: Int,
    val totalElements: Int
)
