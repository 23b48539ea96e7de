/*
 * Carries ten player profile values, all nullable and with no defaults, so every call must pass
 * each one, even as null; @JsonClass asks Moshi for its adapter.
 */
package com.belbetec.common.api.model

import com.belbetec.common.config.Birthday
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerRequest(
    val avatarId: Int?,
    val birth: Birthday?,
    val city: String?,
    val department: String?,
    val firstName: String?,
    val gender: PlayerResponse.Gender?,
    val lastName: String?,
    val nickname: String?,
    val recoveryEmail: String?,
    val recoveryPhone: String?,
)
