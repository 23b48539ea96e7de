/*
 * One page of avatars, plus the counters needed to request more pages.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarsResponse(
    val data: List<AvatarResponse>,
    val pageNumber: Int,
    val totalPages: Int,
    val totalElements: Int
)
