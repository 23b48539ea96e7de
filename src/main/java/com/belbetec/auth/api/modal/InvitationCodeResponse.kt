/*
 * Invitation lookup result with a required role and an optional phone.
 */
package com.belbetec.auth.api.modal

import com.belbetec.common.api.model.Role
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationCodeResponse(
  val role: Role,
  val phone: String?
)
