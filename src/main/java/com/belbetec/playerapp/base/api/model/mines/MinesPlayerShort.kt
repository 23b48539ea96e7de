/*
 * Holds a short player record: a required id plus optional phone, nickname and avatar.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesPlayerShort(
        val userId: Long,
        val phone: String?,
        val nickname: String?,
        val avatarUrl: String?,
)
