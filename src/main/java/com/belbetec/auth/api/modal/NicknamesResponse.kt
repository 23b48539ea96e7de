/*
 * Holds one page of NicknameResponse items, with its page number and the totals of pages and
 * elements.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NicknamesResponse(

    val data: List<NicknameResponse>,

    val pageNumber: Int,

    val totalPages: Int,

    val totalElements: Int,
)
