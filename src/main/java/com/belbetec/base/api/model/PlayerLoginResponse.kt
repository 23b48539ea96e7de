/*
 * Login result: an optional player record plus a required token pair, whose JSON keys are
 * Authentication and Refresh rather than the property names.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerLoginResponse(
    val user: PlayerResponse?,
    val tokens: Tokens
) {
    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "Authentication")
        val accessToken: String,
        @Json(name = "Refresh")
        val refreshToken: String
    )
}
