/*
 * Carries a role and an optional phone for Moshi JSON mapping.
 */
package com.belbetec.auth.api.model

import com.belbetec.common.api.model.Role
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationCodeResponse(
    val role: Role,
    val phone: String?,
)
