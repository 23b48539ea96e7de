/*
 * Carries the sign-up phone and PIN, with an optional invitation code.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
  val phone: String,
  val pin: String,
  val invitationCode: String?
)
