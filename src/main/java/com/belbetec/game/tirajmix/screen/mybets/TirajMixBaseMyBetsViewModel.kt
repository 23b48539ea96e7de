/*
 * Exposes a paged stream of the player's TirajMix bets for one checkout type, rebuilt whenever the
 * filter holder emits a new filter. Each filter value gets a fresh Pager whose data source queries
 * the API and the player database, and the resulting pages are cached in the view model's scope on
 * the IO dispatcher.
 */
package com.belbetec.game.tirajmix.screen.mybets

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.plus

class TirajMixBaseMyBetsViewModel(
    type: CheckoutType,
    private val api: ApiRepository,
    private val playerDataBase: PlayerDataBase,
    filterHolder: TirajMixMyBetsFilterHolder,
    val balancesDataSource: BalancesDataSource
) : BaseViewModel() {

    @OptIn(ExperimentalCoroutinesApi::class)
    val bets = filterHolder.filter.flatMapLatest {
        Pager(PagingConfig(PAGE_SIZE, PREFETCH, initialLoadSize = PAGE_SIZE)) {
            TirajMixMyBetsDataSource(
                query = TirajMixMyBetsQuery(type, it),
                api = api,
                playerDataBase = playerDataBase
            )
        }.flow
    }
        .cachedIn(viewModelScope + Dispatchers.IO)

    companion object {
        private const val PAGE_SIZE = 10
        private const val PREFETCH = 2
    }
}
