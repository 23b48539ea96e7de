/*
 * Pairs a required role with an optional phone number read from JSON.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationCodeResponse(val role: Role, val phone: String?)
