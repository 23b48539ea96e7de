/*
 * Backs a screen that lists the player's soccer combo bets of one checkout type and lets the
 * player cash one out. Bets are paged ten at a time from SoccerComboMyBetsDataSource. A fresh
 * Pager is built for each period the filter holder emits, and transformLatest cancels the previous
 * one. Cash-out progress flows through a private MutableLiveData that is exposed read-only as
 * cashOutState: cashOut sets Loading, then posts CashedOut or Error when the API call resolves.
 */
package com.belbetec.game.soccer.screen.mybets.combo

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
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class SoccerComboBaseMyBetsViewModel(
    type: CheckoutType,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase,
    filterHolder: SoccerMyBetsFilterHolder,
    val balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

    /**
     * Starts at Initial, so observers get a state before any cash-out is requested.
     */
    private val _cashOutState: MutableLiveData<SoccerMyBetsCashOutState> =
        MutableLiveData(SoccerMyBetsCashOutState.Initial)
    val cashOutState: LiveData<SoccerMyBetsCashOutState> = _cashOutState

    sealed class SoccerMyBetsCashOutState {
        data object Initial : SoccerMyBetsCashOutState()
        data object Loading : SoccerMyBetsCashOutState()
        /**
         * Posted only when the API returns a non-null body on success.
         */
        data class CashedOut(val response: SoccerComboCheckoutDetailsResponse) :
            SoccerMyBetsCashOutState()

        data class Error(val error: ApiError) : SoccerMyBetsCashOutState()
    }

    // A new pager is started whenever the period filter changes
    val bets: Flow<PagingData<SoccerComboCheckoutDetails>> =
        filterHolder.filter
            .transformLatest { holder: PeriodHolder ->
                emitAll(
                    Pager(
                        config = PagingConfig(
                            pageSize = PAGE_SIZE,
                            prefetchDistance = PREFETCH,
                            initialLoadSize = PAGE_SIZE,
                        ),
                        pagingSourceFactory = {
                            SoccerComboMyBetsDataSource(SoccerMyBetsQuery(type, holder), api, playerDataBase)
                        }
                    ).flow
                )
            }
            .cachedIn(viewModelScope + Dispatchers.IO)

    fun cashOut(checkoutId: Long) {
        // Set with value rather than postValue, so cashOut must be called on the main thread, and
        // observers see Loading before the request starts.
        _cashOutState.value = SoccerMyBetsCashOutState.Loading

        launch {
            val response = api.cashOutSoccerComboBet(checkoutId)

            // Results are posted with postValue, and onComplete does nothing, so the state changes
            // only through onSuccess or onError.
            response.parseResultSuspended(
                onSuccess = { it?.let { response -> _cashOutState.postValue(SoccerMyBetsCashOutState.CashedOut(response)) } },
                onComplete = {},
                onError = { _cashOutState.postValue(SoccerMyBetsCashOutState.Error(it)) }
            )
        }
    }

    companion object {
        /**
         * With PREFETCH at 2, the next page of 10 is requested once scrolling comes within 2 items
         * of the end of the loaded list.
         */
        private const val PAGE_SIZE = 10
        private const val PREFETCH = 2
    }
}
