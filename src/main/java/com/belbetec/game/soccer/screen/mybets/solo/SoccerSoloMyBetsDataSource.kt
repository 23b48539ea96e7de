/*
 * Loads soccer solo bets page by page from the API for the query's checkout type and period. It
 * saves each fetched checkout with its bets to the local database. When the API call errors, it
 * serves the saved checkouts for the same period instead. That offline page comes from the
 * database, and settled status decides whether a row counts as past or live.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsQuery
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.toUiModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloMyBetsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

@Suppress("MemberVisibilityCanBePrivate")
class SoccerSoloMyBetsDataSource(
    private val query: SoccerMyBetsQuery,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase
) : PagingSource<Int, SoccerSoloCheckoutDetails>() {

    /**
     * Resumes near the anchor as the neighbour of an adjacent page's key. Pages from load never
     * set prevKey, so in practice this is nextKey minus one; for example, a closest page with
     * nextKey 3 refreshes from page 2.
     */
    override fun getRefreshKey(state: PagingState<Int, SoccerSoloCheckoutDetails>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SoccerSoloCheckoutDetails> {

        // A missing key on the first load is turned into page 0, which the nextKey arithmetic
        // below relies on.
        val requestPage = params.key.orZero()

        val myBetsResult = api.getSoccerSoloCheckoutsAsync(
            query.checkoutType,
            query.periodHolder,
            requestPage,
            params.loadSize
        )

        return when (myBetsResult) {
            // Invalid tells Paging to discard this source and create a new one rather than show a
            // page.
            ApiResult.Complete -> LoadResult.Invalid()

            is ApiResult.Error -> {
                val fromDate = query.periodHolder.dateFrom.time
                val toDate = query.periodHolder.dateTo.time

                // Offline fallback: past bets are the settled ones, live bets the rest
                val soccerCheckoutDetails =
                    playerDataBase
                        .soccerCheckoutDAO()
                        .getCheckoutsForPeriod(fromDate, toDate)
                        .filter {
                            // PROCESSED and ROLLED_BACK count as settled; Past keeps only those,
                            // and Live keeps every other status.
                            val statusFiltered =
                                it.checkout.status == SoccerCheckoutStatus.PROCESSED
                                        || it.checkout.status == SoccerCheckoutStatus.ROLLED_BACK

                            when (query.checkoutType) {
                                CheckoutType.Past -> statusFiltered
                                CheckoutType.Live -> !statusFiltered
                            }
                        }

                if (soccerCheckoutDetails.isEmpty()) {
                    // The fallback ignores requestPage and returns the whole period as one page
                    // with no keys, so no further pages are requested after it.
                    LoadResult.Page(listOf(), null, null)
                } else {
                    LoadResult.Page(soccerCheckoutDetails.map { it.toUiModel() }, null, null)
                }
            }

            is ApiResult.Success -> {
                val apiResult = myBetsResult.data as SoccerSoloMyBetsResponse
                val pages = apiResult.totalPages
                // With totalPages 3, page 1 asks for page 2 next, and page 2 ends loading.
                val nextKey = if (requestPage.orZero() + 1 >= pages) null else requestPage.orZero() + 1

                val checkoutDetails = apiResult.data
                    .map { it.toUiModel() }

                // Each UI model is converted again with toUiModel into a checkout plus its bets,
                // then saved, which fills the store the error branch reads from.
                checkoutDetails
                    .map { it.toUiModel() }
                    .forEach { checkoutWithBets ->
                        playerDataBase.soccerCheckoutDAO()
                            .saveCheckout(checkoutWithBets.checkout, checkoutWithBets.bets)
                    }

                // prevKey is always null, so the list only ever loads forward from the first page.
                LoadResult.Page(checkoutDetails, null, nextKey)
            }
        }
    }
}
