/*
 * Holds one required nickname string for JSON exchange through Moshi.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NicknameResponse(
    val nickname: String
)
