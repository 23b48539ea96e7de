/*
 * Holds five nullable account number strings, read from and written to JSON through Moshi.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePaymentAccountRequest(
    val moncashAccountNumber: String?,
    val natcashAccountNumber: String?,
    val nupeyeAccountNumber: String?,
    val hpayAccountNumber: String?,
    val transferpamAccountNumber: String?
)
