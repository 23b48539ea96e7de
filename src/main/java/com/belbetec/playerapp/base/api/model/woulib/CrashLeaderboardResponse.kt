/*
 * Holds one page of crash leaderboard players plus its paging counters, passing all four values to
 * the PagingResponse base; Moshi generates its JSON adapter.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.pagination.PagingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CrashLeaderboardResponse(
  override val data: List<CrashLeaderboardPlayerResponse>,
  override val pageNumber: Int,
  override val totalPages: Int,
  override val totalElements: Int,
) : PagingResponse<CrashLeaderboardPlayerResponse>(data, pageNumber, totalPages, totalElements)
