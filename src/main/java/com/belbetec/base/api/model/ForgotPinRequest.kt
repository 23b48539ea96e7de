/*
 * Carries the PIN recovery contact channel and phone number, serialized through Moshi.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPinRequest(
        val contactType: PinRecoveryContactResponse.Type,
        val phone: String
)
