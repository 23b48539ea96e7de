/*
 * Pairs a phone number with a recovery contact type for a forgot-PIN request.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPinRequest(
    val contactType: PinRecoveryContactResponse.Type,
    val phone: String,
)
