/*
 * Holds one page of lottery results together with the paging counts from the server.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryResultsResponse(
    val data: List<LotteryResultResponse>,
    val pageNumber: Int,
    val totalPages: Int,
    val totalElements: Int
)
