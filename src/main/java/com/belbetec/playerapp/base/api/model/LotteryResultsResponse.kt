/*
 * One page of lottery results, holding the page's items and its paging counters as integers.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryResultsResponse(
    val data: List<LotteryResultResponse>,
    val pageNumber: Int,
    val totalPages: Int,
    val totalElements: Int
)
