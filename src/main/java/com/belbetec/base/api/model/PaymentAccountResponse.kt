/*
 * Groups optional user details with a required balance and required balance details; Moshi
 * generates the JSON adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAccountResponse(
  val userDetails: UserDetailsResponse?,
  val balance: BalanceResponse,
  val balanceDetails: BalanceDetailsResponse
)
