/*
 * Supplies nicknames page by page to the Paging library, using integer page indices starting from
 * the first request's key. load asks AuthApiRepository for one page and maps each ApiResult case
 * to a Paging LoadResult, while getRefreshKey picks the page to restart from after invalidation.
 */
package com.belbetec.auth.screen.profile.nickname

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.NicknameResponse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult

class NicknamesDataSource(
    private val api: AuthApiRepository,
) : PagingSource<Int, NicknameResponse>() {
    /**
     * Derives the restart key from the page nearest the anchor. Because load always sets prevKey
     * to null, this falls through to nextKey minus one; for example, nextKey 3 gives key 2. On the
     * last page nextKey is null, so the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, NicknameResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            closestPage?.prevKey?.plus(1)
                ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, NicknameResponse> {
        // The first load, and a refresh with a null key, arrive with a null key that goes through
        // orZero.
        var loadPage = params.key.orZero()
        return when (val result = api.getNicknames(loadPage, params.loadSize)) {
            // Returning Invalid makes Paging drop this source and build a new one through the
            // Pager factory.
            ApiResult.Complete -> {
                LoadResult.Invalid()
            }

            is ApiResult.Error -> {
                // The error is passed to Paging as the load state, so the UI can show it and
                // retry.
                LoadResult.Error(result.error)
            }

            is ApiResult.Success -> {
                // Only forward paging: loading stops once the next page index would reach
                // totalPages, and prevKey is always null.
                val nextPage = if (loadPage + 1 >= result.data.totalPages) null else loadPage + 1
                // With totalPages 3, page 0 gives nextKey 1, page 1 gives nextKey 2 and page 2
                // gives null, so loading stops after page 2.
                LoadResult.Page(
                    data = result.data.data,
                    prevKey = null,
                    nextKey = nextPage,
                )
            }
        }
    }
}
