/*
 * Loads one page of Tiraj Plus checkouts from the API for each Paging request, using the query's
 * checkout type and period. Every successful page is converted to UI models and written to the
 * local checkout table. When the API call fails, the source falls back to those cached rows for
 * the same period, split into past or live by status. Pages never carry a previous key, so loading
 * only moves forward from the refresh key.
 */
package com.belbetec.game.marriageplus.screen.mybets

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.game.marriageplus.model.MarriagePlusCheckoutDetails
import com.belbetec.game.marriageplus.model.toBetEntity
import com.belbetec.game.marriageplus.model.toEntity
import com.belbetec.game.marriageplus.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutStatus
import com.belbetec.playerapp.base.db.PlayerDataBase

class TirajPlusMyBetsDataSource(
    private val query: TirajPlusMyBetsQuery,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase,
) : PagingSource<Int, MarriagePlusCheckoutDetails>() {

    /**
     * Because load never sets prevKey, this resolves to the anchor page's nextKey minus one. An
     * anchor in a page with nextKey 3 refreshes from page 2, and an anchor in the last page, whose
     * nextKey is null, yields null.
     */
    override fun getRefreshKey(state: PagingState<Int, MarriagePlusCheckoutDetails>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MarriagePlusCheckoutDetails> {
        // The first load has no key and starts at page zero; loadSize is passed as the page size.
        val pageIndex: Int = params.key.orZero()

        val response = api.getTirajPlusCheckoutsAsync(
            checkoutType = query.checkoutType,
            periodHolder = query.periodHolder,
            page = pageIndex,
            pageSize = params.loadSize
        )
        return when (response) {
            is ApiResult.Success -> {
                // Paging stops at the last index, totalPages - 1. With totalPages = 3, page 2 is
                // the first to return no next key.
                val nextKey: Int? = if (pageIndex + 1 >= response.data.totalPages) {
                    null
                } else {
                    pageIndex + 1
                }
                val checkouts = response.data.data
                    .map { it.toUiModel() }
                // Each checkout is written through saveCheckout with its bet entity before the
                // page is returned, keeping the cache read by the error branch in step with what
                // was last loaded.
                checkouts.forEach { checkout ->
                    playerDataBase.tirajPlusCheckoutDAO().saveCheckout(
                        checkout.toEntity(),
                        checkout.toBetEntity()
                    )
                }
                LoadResult.Page(
                    data = checkouts,
                    prevKey = null,
                    nextKey = nextKey,
                )
            }

            // On failure, serve the checkouts cached for the selected period
            is ApiResult.Error -> {
                playerDataBase.tirajPlusCheckoutDAO()
                    .getCheckoutsForPeriod(
                        query.periodHolder.dateFrom.time,
                        query.periodHolder.dateTo.time
                    ).filter {
                        // Past keeps PROCESSED and ROLLED_BACK checkouts and Live keeps every
                        // other status, so the two tabs never share a cached checkout.
                        when (query.checkoutType) {
                            CheckoutType.Past -> it.checkout.status == TirajMixCheckoutStatus.PROCESSED || it.checkout.status == TirajMixCheckoutStatus.ROLLED_BACK
                            CheckoutType.Live -> !(it.checkout.status == TirajMixCheckoutStatus.PROCESSED || it.checkout.status == TirajMixCheckoutStatus.ROLLED_BACK)
                        }
                    }.let { list ->
                        if (list.isEmpty()) {
                            // The fallback is a single page with no keys, so this source requests
                            // no further pages.
                            LoadResult.Page(emptyList(), null, null)
                        } else {
                            LoadResult.Page(list.map { it.toUiModel() }, null, null)
                        }
                    }
            }

            // Invalid tells Paging to drop this source and load again from a new one.
            ApiResult.Complete -> LoadResult.Invalid()
        }
    }
}
