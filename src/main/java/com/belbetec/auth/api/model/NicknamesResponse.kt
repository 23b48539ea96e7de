/*
 * One page of nickname entries plus page number, page count and entry total.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NicknamesResponse(
    val data: List<NicknameResponse>,
    val pageNumber: Int,
    val totalPages: Int,
    val totalElements: Int
)
