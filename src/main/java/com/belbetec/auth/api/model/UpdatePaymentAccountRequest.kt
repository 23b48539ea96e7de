/*
 * Holds five nullable account-number strings, one for each payment service, for Moshi to convert
 * to and from JSON.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePaymentAccountRequest(
    val moncashAccountNumber: String?,
    val natcashAccountNumber: String?,
    val nupeyeAccountNumber: String?,
    val hpayAccountNumber: String?,
    val transferpamAccountNumber: String?
)
