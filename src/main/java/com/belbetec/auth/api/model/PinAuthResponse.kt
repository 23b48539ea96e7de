/*
 * Holds the PIN token, which is read from the key PIN-Authentication inside the tokens object.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinAuthResponse(
    val tokens: Tokens,
) {
    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "PIN-Authentication")
        val pinToken: String,
    )
}
