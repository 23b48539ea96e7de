/*
 * Keeps the home screen state in a mutable flow that two collectors started at construction feed:
 * one copies banner updates in, the other copies the navigator's current page. The public content
 * flow maps each state to a copy whose play menu is rebuilt, and the loader's own IO scope shares
 * it lazily. A reload sets the loading flag, refreshes the configuration, then stores the fetched
 * games and clears the flag.
 */
package com.belbetec.business.homeloader

import com.belbetec.auth.session.SessionManager
import com.belbetec.business.homeloader.content.HomePageNavigator
import com.belbetec.business.homeloader.content.HomePagesCreator
import com.belbetec.common.api.model.isPlayer
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.TabPlayBanners
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeScreenLoaderImpl(
    private val gameConfigDataSource: GameConfigDataSource,
    sessionManager: SessionManager,
    private val apiRepository: ApiRepository,
    private val homePageNavigator: HomePageNavigator,
    private val homePageGenerator: HomePagesCreator,
) : HomeScreenLoader, CoroutineScope {

    /**
     * The scope uses a plain Job rather than a SupervisorJob, so a collector that throws cancels
     * the other collector and the content sharing.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + job

    /**
     * The starting banners depend on the user role read once at construction, and a later role
     * change does not alter them.
     */
    private val _content = MutableStateFlow(
        HomeScreenViewState(banners = if (sessionManager.userRole().isPlayer()) TabPlayBanners.defaultForPlayer else TabPlayBanners.defaultForPaperSale),
    )

    /**
     * Pages are rebuilt from the current page, banners and games on every state change.
     */
    override val content: StateFlow<HomeScreenViewState> =
        _content
            .map { state -> state.copy(playMenu = homePageGenerator.createFor(state.currentPage, state.banners, state.games)) }
            .stateIn(
                this,
                SharingStarted.Lazily,
                HomeScreenViewState(banners = if (sessionManager.userRole().isPlayer()) TabPlayBanners.defaultForPlayer else TabPlayBanners.defaultForPaperSale),
            )

    /**
     * Both collectors start at once, while content begins sharing only when its first subscriber
     * arrives.
     */
    init {
        launch {
            gameConfigDataSource.banners.collect {
                _content.update { state ->
                    state.copy(banners = it)
                }
            }
        }
        launch {
            homePageNavigator.menuCurrentNavigation.collect { newPageType ->
                _content.update { state ->
                    state.copy(currentPage = newPageType)
                }
            }
        }
    }

    override suspend fun reload() {
        _content.update { state ->
            state.copy(isLoading = true)
        }
        gameConfigDataSource.updateLotteryHaitiConfiguration()
        // getMBGames runs inside the update lambda, which may run again if the state changed
        // concurrently, fetching again, and if the fetch or the configuration update throws,
        // isLoading stays true.
        _content.update { state ->
            state.copy(isLoading = false, games = apiRepository.getMBGames())
        }
    }
}
