/*
 * Pages through solo soccer bets for one checkout type and filter, and runs cash-outs on them.
 * Each filter emitted by the filter holder builds a new Pager, whose data source queries by type
 * and filter using the API and player database. Cash-out moves the shared state to Loading, then a
 * coroutine posts CashedOut or Error to observers.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterHolder
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsQuery
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class SoccerSoloBaseMyBetsViewModel(
    type: CheckoutType,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase,
    filterHolder: SoccerMyBetsFilterHolder,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    private val _cashOutState =
        MutableLiveData<SoccerMyBetsCashOutState>(SoccerMyBetsCashOutState.Initial)

    val cashOutState: LiveData<SoccerMyBetsCashOutState> = _cashOutState

    /**
     * flatMapLatest drops the previous Pager when the filter changes, so only the newest filter's
     * pages are emitted, and the factory creates a fresh data source on each paging invalidation.
     * cachedIn keeps the loaded pages in the view model scope so a new collector reuses them
     * rather than reloading.
     */
    val bets: Flow<PagingData<SoccerSoloCheckoutDetails>> =
        filterHolder.filter.flatMapLatest { filter ->
            Pager(
                config = PagingConfig(PAGE_SIZE, prefetchDistance = PREFETCH, initialLoadSize = PAGE_SIZE),
                pagingSourceFactory = {
                    SoccerSoloMyBetsDataSource(
                        SoccerMyBetsQuery(type, filter),
                        api,
                        playerDataBase
                    )
                }
            ).flow
        }.cachedIn(viewModelScope + Dispatchers.IO)

    /**
     * Call this on the main thread, since setting value directly requires it, while the coroutine
     * results use postValue. A success with a null body posts nothing, so the state stays at
     * Loading.
     */
    fun cashOut(checkoutId: Long, betId: Long) {
        _cashOutState.value = SoccerMyBetsCashOutState.Loading
        launch {
            api.cashOutSoccerBet(checkoutId, betId).parseResultSuspended({
                it?.let { response -> _cashOutState.postValue(SoccerMyBetsCashOutState.CashedOut(response)) }
            }, {}, {
                _cashOutState.postValue(SoccerMyBetsCashOutState.Error(it))
            })
        }
    }

    sealed class SoccerMyBetsCashOutState {
        object Initial : SoccerMyBetsCashOutState()
        object Loading : SoccerMyBetsCashOutState()
        data class CashedOut(
            val response: SoccerSoloCheckoutDetailsResponse
        ) : SoccerMyBetsCashOutState()

        data class Error(val error: ApiError) : SoccerMyBetsCashOutState()
    }

    companion object {
        /**
         * The initial load is one page of 10, and with prefetch 2 the next page is requested once
         * the list is within 2 items of its loaded edge.
         */
        private const val PAGE_SIZE = 10
        private const val PREFETCH = 2
    }
}
