/*
 * Sign-up data: required phone and PIN, optional invitation code.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
    val phone: String,
    val pin: String,
    val invitationCode: String?,
)
