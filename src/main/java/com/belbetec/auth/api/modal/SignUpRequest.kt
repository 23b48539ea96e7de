/*
 * Request body for registration: phone, PIN and an optional invitation code.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpRequest(
    val phone: String,
    val pin: String,
    val invitationCode: String?
)
