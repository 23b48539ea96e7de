/*
 * Models the OTP login reply: a tokens object whose JSON key "OTP-Authentication" maps to
 * otpToken.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPLoginResponse(
    val tokens: Tokens
) {

    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "OTP-Authentication") val otpToken: String
    )
}
