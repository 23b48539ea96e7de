/*
 * Pages booster checkouts by a page index, and a null key starts at the orZero value. Each load
 * asks the API for one page for the query's checkout type and period. A successful page is written
 * to the local database before it is returned. An error instead returns the cached checkouts for
 * the period, filtered by status, as one page with no keys, which ends paging. Complete
 * invalidates the source.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsQuery
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.db.PlayerDataBase

internal class SoccerBoosterMyBetsDataSource(private val query: SoccerMyBetsQuery,
                                             private val api: ApiRepository,
                                             private val playerDataBase: PlayerDataBase) : PagingSource<Int, SoccerBoosterCheckoutDetails>() {
    /**
     * Every returned page has a null prevKey, so the result comes from nextKey minus one. For
     * example, an anchor in the page loaded with key 1 (nextKey 2) refreshes from key 1, and the
     * fallback page, which has no keys, gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, SoccerBoosterCheckoutDetails>): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SoccerBoosterCheckoutDetails> {
        val key = params.key.orZero()

        // The page index and Paging's loadSize go straight to the API as page number and size.
        return when (val apiResult = api.getSoccerBoosterCheckoutsAsync(query.checkoutType, query.periodHolder, key, params.loadSize)) {
            // Invalid makes Paging drop this source and request a new one, and no data is shown
            // from this load.
            ApiResult.Complete -> LoadResult.Invalid()
            is ApiResult.Error -> {
                // Fall back to the checkouts cached in the local database
                LoadResult.Page(playerDataBase
                        .soccerBoosterCheckoutDAO()
                        .getCheckoutsForPeriod(query.periodHolder.dateFrom.time, query.periodHolder.dateTo.time)
                        .filter {
                            // Past keeps PROCESSED and ROLLED_BACK checkouts and Live keeps every
                            // other status, so each cached checkout appears in exactly one list.
                            // If nothing matches, the page is empty.
                            when (query.checkoutType) {
                                CheckoutType.Past -> it.checkout.status == SoccerCheckoutStatus.PROCESSED || it.checkout.status == SoccerCheckoutStatus.ROLLED_BACK
                                CheckoutType.Live -> !(it.checkout.status == SoccerCheckoutStatus.PROCESSED || it.checkout.status == SoccerCheckoutStatus.ROLLED_BACK)
                            }
                        }
                        .takeIf { it.isNotEmpty() }
                        ?.map { it.toUiModel() }
                        .orEmpty(), null, null)
            }
            is ApiResult.Success -> {
                // With totalPages 3, key 1 gives next key 2, and key 2 gives null.
                val nextKey = if (key + 1 >= apiResult.data.totalPages) null else key + 1
                // Converts the API records to the UI models that are returned.
                val checkouts = apiResult.data.data.map { it.toUiModel() }

                // Each UI model is converted again to get the checkout and bets pair that the DAO
                // stores, and every save runs before the page is returned.
                checkouts.map { it.toUiModel() }.forEach {
                    playerDataBase.soccerBoosterCheckoutDAO().saveCheckout(it.checkout, it.bets)
                }

                // prevKey is always null, so this source only pages forward.
                LoadResult.Page(checkouts, null, nextKey)

            }
        }
    }
}
