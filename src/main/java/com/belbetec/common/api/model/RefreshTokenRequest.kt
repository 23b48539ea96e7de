package com.belbetec.common.api.model

import com.squareup.moshi.JsonClass

/**
 * Body of POST login/refresh: the expired access token and the refresh token of the session.
 */
@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    val accessToken: String,
    val refreshToken: String,
)
