/*
 * Wraps the OTP token, which JSON carries under "OTP-Authentication" inside a "tokens" object.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPLoginResponse(
    val tokens: Tokens,
) {

    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "OTP-Authentication")
        val otpToken: String
    )
}
