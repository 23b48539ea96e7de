/*
 * Exposes a paged list of checkout details for one checkout type, restarting paging whenever the
 * filter holder emits a new filter. Each filter builds a fresh Pager whose sources read through
 * the api and the player database. The stream is cached in the view model's scope, so collectors
 * share loaded pages.
 */
package com.belbetec.game.marriageplus.screen.mybets

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.marriageplus.model.MarriagePlusCheckoutDetails
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.plus

/**
 * type and filterHolder are used only to build the bets flow.
 */
class TirajPlusBaseMyBetsViewModel(type: CheckoutType, private val api: ApiRepository, private val playerDataBase: PlayerDataBase, filterHolder: TirajPlusMyBetsFilterHolder, val balancesDataSource: BalancesDataSource) : BaseViewModel() {

    /**
     * flatMapLatest cancels the previous filter's pager. Each initial load fetches 10 items, and
     * the next page is requested within 2 items of the loaded end.
     */
    val bets: Flow<PagingData<MarriagePlusCheckoutDetails>> = filterHolder.filter.flatMapLatest { filter ->
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PREFETCH, initialLoadSize = PAGE_SIZE),
            pagingSourceFactory = {
                TirajPlusMyBetsDataSource(
                    TirajPlusMyBetsQuery(type, filter),
                    api,
                    playerDataBase,
                )
            }
        ).flow
    }.cachedIn(viewModelScope + Dispatchers.IO)

    companion object {
        private const val PAGE_SIZE = 10
        private const val PREFETCH = 2
    }
}
