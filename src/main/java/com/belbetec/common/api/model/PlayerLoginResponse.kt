/*
 * Login reply holding an optional player and the required token set, parsed through generated
 * Moshi adapters.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerLoginResponse(
    val user: PlayerResponse?,
    val tokens: Tokens
) {
    /**
     * The JSON keys differ from the property names; only the PIN token may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class Tokens(
        @Json(name = "Authentication") val accessToken: String,
        @Json(name = "Refresh") val refreshToken: String,
        @Json(name = "PIN-Authentication") val pinToken: String?
    )
}
