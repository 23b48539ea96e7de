/*
 * One payment method entry read from JSON, with every field required.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodResponse(
    val id: Long,
    val accountNumber: String,
    val order: Int,
    val paymentMethod: String,
)
