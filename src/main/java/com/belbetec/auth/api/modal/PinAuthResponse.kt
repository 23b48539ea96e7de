/*
 * Models a PIN authentication response whose nested tokens object carries the token under the JSON
 * key PIN-Authentication, read into pinToken.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinAuthResponse(
    val tokens: Tokens,
) {
    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "PIN-Authentication") val pinToken: String,
    )
}
