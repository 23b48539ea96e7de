/*
 * Request body holding one required invitation code string.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerExtendRequest(
    val invitationCode: String
)
