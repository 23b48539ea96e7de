/*
 * Moshi-serializable user: userId and phone are required, while nickname and avatarUrl are
 * nullable.
 */
package com.belbetec.game.mines.base.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MinesUser(
    val userId: Long,
    val nickname: String?,
    val avatarUrl: String?,
    val phone: String
)
