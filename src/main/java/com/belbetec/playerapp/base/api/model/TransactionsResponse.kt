/*
 * One page of TransactionResponse items with its page number and total page count, all required.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.auth.api.model.TransactionResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsResponse(
  val data: List<TransactionResponse>,
  val pageNumber: Int,
  val totalPages: Int
)
