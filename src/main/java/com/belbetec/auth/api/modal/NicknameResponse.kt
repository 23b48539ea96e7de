/*
 * Response carrying a single required nickname string from JSON.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NicknameResponse(
  val nickname: String
)
