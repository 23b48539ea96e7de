/*
 * Feeds avatars to Paging 3 in pages keyed by a zero-based page index, loading forward only. load
 * asks the repository for one page and maps each ApiResult case to a LoadResult, while
 * getRefreshKey picks the page to reload around the last viewed position.
 */
package com.belbetec.auth.screen.profile.avatar

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.AvatarResponse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult

class AvatarsDataSource(
    private val api: AuthApiRepository
) : PagingSource<Int, AvatarResponse>() {

    override fun getRefreshKey(state: PagingState<Int, AvatarResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val closestPage = state.closestPageToPosition(anchorPosition)
            // The anchor's page sits one past its prevKey or one before its nextKey; since prevKey
            // is always null here, a page with nextKey 3 gives refresh key 2.
            closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AvatarResponse> {
        val page = params.key.orZero()
        val pageSize = params.loadSize

        val response = api.getAvatars(page, pageSize)

        return when (response) {
            is com.belbetec.common.api.ApiResult.Success -> {
                val avatarsData = response.data
                // Pages count from 0, so paging stops at page totalPages - 1; with totalPages 3,
                // page 2 is the last requested.
                val nextKey = if (page + 1 >= avatarsData.totalPages) null else page + 1

                LoadResult.Page(
                    data = avatarsData.data,
                    prevKey = null,
                    nextKey = nextKey
                )
            }
            is com.belbetec.common.api.ApiResult.Error -> {
                LoadResult.Error(response.error)
            }
            ApiResult.Complete -> {
                LoadResult.Invalid()
            }
        }
    }
}
