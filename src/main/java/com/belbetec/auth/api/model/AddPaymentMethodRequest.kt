/*
 * JSON body for addPaymentAccountAsync; all three fields are required.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPaymentMethodRequest(
    val accountNumber: String,
    val order: Int,
    val paymentMethod: String
)
