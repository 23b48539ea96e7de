/*
 * Carries four account numbers for an update request; any or all of them may be null.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePaymentAccountRequest(
    val moncashAccountNumber: String?,
    val natcashAccountNumber: String?,
    val nupeyeAccountNumber: String?,
    val hpayAccountNumber: String?
)
