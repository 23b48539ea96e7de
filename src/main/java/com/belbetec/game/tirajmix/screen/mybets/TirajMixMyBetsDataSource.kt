package com.belbetec.game.tirajmix.screen.mybets

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.game.tirajmix.model.TirajMixCheckoutDetails
import com.belbetec.game.tirajmix.model.toBetEntity
import com.belbetec.game.tirajmix.model.toEntity
import com.belbetec.game.tirajmix.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.db.PlayerDataBase

/**
 * Pages checkouts of the query's type and period from the API, caching each one; if the API call
 * fails, serves matching checkouts from the local database instead.
 */
class TirajMixMyBetsDataSource(
    private val query: TirajMixMyBetsQuery,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase
) : PagingSource<Int, TirajMixCheckoutDetails>() {

    override fun getRefreshKey(state: PagingState<Int, TirajMixCheckoutDetails>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TirajMixCheckoutDetails> {
        val pageIndex = params.key.orZero()
        val response = api.getTirajMixCheckoutsAsync(
            checkoutType = query.checkoutType,
            periodHolder = query.periodHolder,
            page = pageIndex,
            pageSize = params.loadSize
        )
        when (response) {
            // Invalid makes Paging drop this source and request a fresh one, rather than showing
            // an empty page.
            ApiResult.Complete -> return LoadResult.Invalid()
            is ApiResult.Error -> { // load data from cache
                // The cached fallback returns the whole period as one page with no keys, so paging
                // stops after it.
                val checkouts = playerDataBase.tirajMixCheckoutDAO().getCheckoutsForPeriod(query.periodHolder.dateFrom.time, query.periodHolder.dateTo.time)
                    .filter {
                        val checkoutStatus = it.checkout.status
                        when (query.checkoutType) {
                            // Live and Past split on PROCESSED and ROLLED_BACK, so each cached
                            // checkout lands in exactly one list.
                            CheckoutType.Live -> checkoutStatus != TirajMixCheckoutStatus.PROCESSED && checkoutStatus != TirajMixCheckoutStatus.ROLLED_BACK
                            CheckoutType.Past -> checkoutStatus == TirajMixCheckoutStatus.PROCESSED || checkoutStatus == TirajMixCheckoutStatus.ROLLED_BACK
                        }
                    }
                return if (checkouts.isEmpty()) {
                    LoadResult.Page(emptyList(), null, null)
                } else {
                    LoadResult.Page(checkouts.map { it.toUiModel() }, null, null)
                }
            }
            is ApiResult.Success -> { // load data from server, store in cache
                // With totalPages 3, page 1 yields nextKey 2 and page 2 yields null.
                val nextKey = if (pageIndex + 1 >= response.data.totalPages) null else pageIndex + 1
                // Every item is saved before the page is returned, so a later failing load can
                // still show it. prevKey is always null, so pages are only appended.
                return response.data.data
                    .map { it.toUiModel() }
                    .onEach { model ->
                        playerDataBase.tirajMixCheckoutDAO().saveCheckout(model.toEntity(), model.toBetEntity())
                    }.let { tirajMixTickets ->
                        LoadResult.Page(tirajMixTickets, null, nextKey)
                    }
            }
        }
    }

}
