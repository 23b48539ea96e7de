/*
 * Loads pages of soccer combo checkouts from the API using integer page numbers, and saves every
 * fetched checkout to the local database before returning the page. When the request fails, it
 * reads the stored checkouts for the query's date range and keeps the past or live ones by status.
 * It returns them as a single page with no neighbour keys, so paging stops there.
 * ApiResult.Complete invalidates the source, and getRefreshKey picks the page nearest the anchor
 * when a refresh happens.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsQuery
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.db.PlayerDataBase

class SoccerComboMyBetsDataSource(
    private val query: SoccerMyBetsQuery,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase
) :
    PagingSource<Int, SoccerComboCheckoutDetails>() {

    /**
     * For example, if the nearest page has prevKey 1, the refresh key is 2. On the first page,
     * prevKey is null, so a nextKey of 1 gives 0. With no anchor, the result is null and the load
     * starts from the default key.
     */
    override fun getRefreshKey(state: PagingState<Int, SoccerComboCheckoutDetails>): Int? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                position
            )?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SoccerComboCheckoutDetails> {
        // The first load has no key unless one is supplied, and orZero then gives the starting
        // page number.
        val pageNumber = params.key.orZero()

        val result = api.getSoccerComboCheckoutsAsync(
            checkoutType = query.checkoutType,
            periodHolder = query.periodHolder,
            page = pageNumber,
            pageSize = params.loadSize
        )

        return when (result) {
            ApiResult.Complete -> {
                // Invalid makes Paging drop this source and request a new one from its factory.
                LoadResult.Invalid()
            }

            is ApiResult.Error -> {
                // Fall back to locally stored checkouts when the request fails
                val localCheckouts = playerDataBase.soccerComboCheckoutDAO().getCheckoutsForPeriod(
                    query.periodHolder.dateFrom.time,
                    query.periodHolder.dateTo.time
                ).orEmpty().filterNotNull()
                    .filter {
                        // Past keeps PROCESSED and ROLLED_BACK checkouts and Live keeps every
                        // other status, so each stored checkout matches exactly one type.
                        when (query.checkoutType) {
                            CheckoutType.Past -> it.checkout.status == SoccerCheckoutStatus.PROCESSED || it.checkout.status == SoccerCheckoutStatus.ROLLED_BACK
                            CheckoutType.Live -> !(it.checkout.status == SoccerCheckoutStatus.PROCESSED || it.checkout.status == SoccerCheckoutStatus.ROLLED_BACK)
                        }
                    }

                // Null prev and next keys stop loading in both directions, so the local fallback
                // is never paged further.
                if (localCheckouts.isEmpty()) {
                    LoadResult.Page(emptyList(), null, null)
                } else {
                    LoadResult.Page(localCheckouts.map { it.toUiModel() }, null, null)
                }
            }

            is ApiResult.Success -> {
                val totalPages = result.data.totalPages
                // With totalPages = 3, page 1 gives next key 2, and page 2 gives null, which stops
                // appending.
                val nextPageNumber = if (pageNumber + 1 >= totalPages) null else pageNumber + 1

                val checkouts = result.data.data.map { it.toUiModel() }
                // Store the fetched checkouts locally for offline use
                checkouts.map { it.toUiModel() }.forEach {
                    // Saving finishes before the page is returned, so a later failed request can
                    // fall back to these checkouts.
                    playerDataBase.soccerComboCheckoutDAO()
                        .saveCheckout(it.checkout, it.bets)
                }
                // prevKey is always null here, so pages are only ever appended and never
                // prepended.
                LoadResult.Page(checkouts, null, nextPageNumber)
            }
        }
    }
}
