/*
 * Holds an account response in which userDetails may be null, while balance and balanceDetails are
 * always required.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAccountResponse(
    val userDetails: UserDetailsResponse?,
    val balance: BalanceResponse,
    val balanceDetails: BalanceDetailsResponse,
)
