/*
 * Supplies the paged list of booster bets for one checkout type and holds a cash-out state for
 * observers. Each filter emitted by the filter holder cancels the previous pager through
 * flatMapLatest. It then starts a fresh Pager whose data source is built from the checkout type,
 * that filter, the API and the player database. The resulting PagingData is cached in the view
 * model's scope, so later collectors reuse the pages already loaded instead of starting a new
 * load.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.ApiError
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterHolder
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsQuery
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.plus

@OptIn(ExperimentalCoroutinesApi::class)
class SoccerBoosterBaseMyBetsViewModel(
    type: CheckoutType,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase,
    filterHolder: SoccerMyBetsFilterHolder,

    val balancesDataSource: BalancesDataSource,
    val marketConfigurationManager: SoccerMarketConfigurationManager,
) : BaseViewModel() {

    /**
     * Kept private and mutable, exposed below as read-only LiveData, and starts as Initial.
     */
    private val _cashOutState = MutableLiveData<SoccerMyBetsCashOutState>(SoccerMyBetsCashOutState.Initial)
    val cashOutState: LiveData<SoccerMyBetsCashOutState> = _cashOutState

    /**
     * With PAGE_SIZE 10 and PREFETCH 2, the first load and each later page ask for 10 items. The
     * next page is requested once the list is within 2 items of its loaded end. The factory builds
     * a new data source each time, since Paging cannot reuse a PagingSource after it is
     * invalidated.
     */
    val bets: Flow<PagingData<SoccerBoosterCheckoutDetails>> =
        filterHolder.filter.flatMapLatest { filter ->
            Pager(
                config = PagingConfig(PAGE_SIZE, prefetchDistance = PREFETCH, initialLoadSize = PAGE_SIZE),
                pagingSourceFactory = {
                    SoccerBoosterMyBetsDataSource(
                        query = SoccerMyBetsQuery(checkoutType = type, periodHolder = filter),
                        api = api,
                        playerDataBase = playerDataBase,
                    )
                },
            ).flow
        }.cachedIn(viewModelScope + Dispatchers.IO)

    /**
     * Initial and Loading carry no data, Error carries the ApiError, and CashedOut carries the
     * server's checkout details response.
     */
    sealed class SoccerMyBetsCashOutState {
        object Initial : SoccerMyBetsCashOutState()
        object Loading : SoccerMyBetsCashOutState()
        data class Error(val error: ApiError) : SoccerMyBetsCashOutState()
        data class CashedOut(val response: SoccerBoosterCheckoutDetailsResponse) : SoccerMyBetsCashOutState()
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val PREFETCH = 2
    }
}
