/*
 * View model for the play tab that exposes the home screen loader's content as its state. On
 * creation and on each later request, it reloads balances, then banners and config, then home
 * content, in that order.
 */
package com.belbetec.screen.tab.play

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.business.homeloader.HomeScreenLoader
import com.belbetec.business.homeloader.HomeScreenViewState
import com.belbetec.business.homeloader.content.HomePageNavigator
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TabPlayViewModel(
    val gameConfigDataSource: GameConfigDataSource,
    val remoteConfigManager: RemoteConfigManager,
    val sessionManager: SessionManager,
    val homePageNavigator: HomePageNavigator,
    val balancesDataSource: BalancesDataSource,
    private val homeScreenLoader: HomeScreenLoader
) : BaseViewModel() {

    /**
     * Same StateFlow instance as the loader's content, so loader reloads appear here without
     * copying.
     */
    val viewState: StateFlow<HomeScreenViewState> = homeScreenLoader.content

    init {
        reloadGameSettings()
    }

    fun reloadGameSettings() {
        // Every call starts a new coroutine, so calls that overlap run their reload sequences side
        // by side.
        launch {
            balancesDataSource.reload()
            gameConfigDataSource.loadBannersAndConfigAsync()
            homeScreenLoader.reload()
        }
    }
}
