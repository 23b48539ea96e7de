/*
 * Request body that carries a single invitation code and is serialized through its JSON adapter.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerExtendRequest(
    val invitationCode: String,
)
