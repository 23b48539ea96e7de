/*
 * An operator record with a required numeric id and an optional name and avatar URL.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperatorResponse(
    val id: Long,
    val name: String?,
    val avatarUrl: String?,
)
