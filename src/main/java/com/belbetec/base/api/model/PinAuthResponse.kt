/*
 * Models the PIN authentication reply: a required tokens object whose token string comes from the
 * JSON key PIN-Authentication.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinAuthResponse(
    val tokens: Tokens
) {
    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "PIN-Authentication") val pinToken: String
    )
}
