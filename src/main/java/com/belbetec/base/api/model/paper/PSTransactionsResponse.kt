/*
 * Holds one page of transactions together with its page number and the overall page and element
 * totals.
 */
package com.belbetec.base.api.model.paper

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PSTransactionsResponse(
    val data : List<PSTransactionResponse>,
    val pageNumber : Int,
    val totalPages : Int,
    val totalElements : Int,
)
