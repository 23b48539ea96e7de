/*
 * Models a login reply whose nested tokens object carries the token under the JSON key
 * "OTP-Authentication".
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPLoginResponse(
    val tokens: Tokens
) {
    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "OTP-Authentication")
        val otpToken: String,
    )
}
