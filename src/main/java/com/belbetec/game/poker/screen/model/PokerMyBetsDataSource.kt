/*
 * Loads a game's past checkouts page by page for Paging, keyed by zero-based page numbers that
 * only move forward. Each load asks the API for one page of params.loadSize items and maps every
 * entry with toPastCheckout.
 */
package com.belbetec.game.poker.screen.model

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.ApiRepository

class PokerMyBetsDataSource(
    private val gameId: String,
    private val api: ApiRepository,
) : PagingSource<Int, PastCheckout>() {

    /**
     * Picks the page nearest the anchor, as its previous key plus 1 or else its next key minus 1;
     * for example, prevKey null and nextKey 3 give 2.
     */
    override fun getRefreshKey(state: PagingState<Int, PastCheckout>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PastCheckout> {
        // A null key, as on the first load, becomes page 0.
        val currentPage = params.key.orZero()
        // An error is returned as a load error, so paging can show it and retry.
        return when (val result = api.getSlotsPastCheckouts(
            gameId = gameId,
            page = currentPage,
            pageSize = params.loadSize
        )) {
            is ApiResult.Error -> LoadResult.Error(result.error)
            // Complete carries no page data, so the source is marked invalid and paging builds a
            // new one.
            ApiResult.Complete -> {
                LoadResult.Invalid()
            }
            is ApiResult.Success -> {
                val totalPages = result.data.totalPages
                // Example: with totalPages 3, pages 0 to 2 are loaded, and nextKey becomes null
                // after page 2.
                val finalPageResult = if (currentPage.orZero() + 1 >= totalPages) {
                    null
                } else {
                    currentPage.orZero() + 1
                }

                // prevKey is always null, so paging never loads backward.
                return LoadResult.Page(
                    data = result.data.data.map {
                        it.toPastCheckout()
                    },
                    prevKey = null,
                    nextKey = finalPageResult,
                )
            }
        }
    }
}
