/*
 * Moshi JSON model of a user: userId and phone are required, while the name and avatar fields may
 * be null.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HiLoUser(
    val userId: Long,
    val nickname: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val phone: String
)
