/*
 * Holds a user's profile; only userId is required, and Moshi generates its JSON adapter.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WoulibUser(
    val userId: Long,
    val nickname: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val phone: String?,
    val email: String?
)
