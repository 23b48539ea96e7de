/*
 * JSON user record; userId and phone are required, while the name fields and avatarUrl may be
 * null.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DominoesUser(
    val userId: Long,
    val nickname: String?,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val phone: String
)
