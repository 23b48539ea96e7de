/*
 * Single avatar entry holding its id and image URL.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarResponse(
    val id: Int,
    val avatarUrl: String,
)
