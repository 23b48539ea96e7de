/*
 * Builds the Play tab's screen state by merging the game configuration stream with the chosen menu
 * mode. Either input changing reruns transform, which picks Loading, Failed or Loaded. For a
 * loaded configuration, prepareSuccessState builds the item list from the games shared by every
 * listed lottery, next-draw countdowns and game and advertisement banners. Construction starts one
 * configuration load, and reloadGameSettings can start more.
 */
package app.screen.main.tab.play

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import app.screen.placeabet.lottery.LotteryItem
import app.util.intersection

import com.belbetec.base.util.LOTTERY_DRAW_TIME_FORMATTER
import com.belbetec.screen.tab.play.BelbetecGameType
import com.belbetec.base.util.SUPER_GAME_DATE_FORMATTER
import com.belbetec.common.api.ApiError
import com.belbetec.base.api.model.DrawType
import com.belbetec.common.api.model.isPlayer
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.base.config.BaseGameConfigState
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameButtonBackground
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.common.config.SliderItem
import com.belbetec.playerapp.base.config.TabPlayBanners
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.auth.session.SessionManager

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Gets its configuration, remote settings and session objects through the constructor, and
 * launches its loads with the coroutine launch that BaseViewModel provides.
 */
class TabPlayViewModel(
    val gameConfigDataSource: GameConfigDataSource,
    val remoteConfigManager: RemoteConfigManager,
    val sessionManager: SessionManager,
) : BaseViewModel() {

    /**
     * Starts as MultipleGamesAvailable, so menuMode.value is non-null from construction onward.
     * transform and the non-null assertion in viewState rely on this. It must stay declared above
     * viewState, whose initializer passes menuMode to addSource.
     */
    private val _menuMode = MutableLiveData(TabPlayMenuMode.MultipleGamesAvailable)
    val menuMode: LiveData<TabPlayMenuMode> = _menuMode

    /**
     * Each emission from either source recomputes the whole state from the latest value of both
     * inputs. The other input is read directly rather than taken from a stored copy.
     */
    val viewState: LiveData<TabPlayViewState> = MediatorLiveData<TabPlayViewState>().apply {
        // The configuration flow becomes LiveData running in this view model's coroutine context.
        // Each emitted state is paired with the current menu mode.
        addSource(gameConfigDataSource.gamesConfiguration.asLiveData(coroutineContext)) { state ->
            transform(this, state, menuMode.value!!)
        }
        // A mode change re-renders with the data source's current configuration value. That value
        // may still be null before any load.
        addSource(menuMode) { mode ->
            transform(this, gameConfigDataSource.gamesConfiguration.value, mode)
        }
    }

    /**
     * Starts loading once viewState is wired, so the first result reaches the mediator.
     */
    init {
        reloadGameSettings()
    }

    // reload games configurations
    fun reloadGameSettings() {
        // Runs the banner and configuration load asynchronously. Results reach viewState only
        // through gamesConfiguration, not through a return value.
        launch {
            gameConfigDataSource.loadBannersAndConfigAsync()
        }
    }

    /**
     * postValue delivers the new mode asynchronously on the main thread. viewState updates after
     * this call returns, not during it.
     */
    fun setMenuMode(mode: TabPlayMenuMode) {
        _menuMode.postValue(mode)
    }

    private fun prepareFailedState(
        error: ApiError,
        kenoError: ApiError,
        regularRouletteError: ApiError,
        miniRouletteError: ApiError,
        homeMenu: List<SliderItem>
    ) = TabPlayViewState.Failed(error, kenoError, regularRouletteError, miniRouletteError, homeMenu)

    /**
     * Builds the loaded list in a fixed order: countdown entries, then lottery game items. In
     * MultipleGamesAvailable mode the whole list is then replaced by banners when keno or regular
     * roulette is not NotAvailable.
     */
    private fun prepareSuccessState(
        fGameConfig: FusedGameConfigState.Loaded,
        kenoConfig: BaseGameConfigState<KenoConfigurationResponse>,
        regularRouletteConfig: BaseGameConfigState<RouletteConfigurationResponse>,
        miniRouletteConfig: BaseGameConfigState<RouletteConfigurationResponse>,
        menuMode: TabPlayMenuMode,
    ): TabPlayViewState.Loaded {
        // prepare listing of supported games in all applicable lotteries
        val gameTypes = try {
            // Keeps only the game types offered by every regular lottery game. For example, {A, B,
            // C} and {B, C} give {B, C}. An UnsupportedOperationException from intersection is
            // treated as an empty listing.
            fGameConfig.regularLotteryGames
                .map { it.games.map { it.gameSettings.game }.toHashSet() }
                .intersection()
        } catch (e: UnsupportedOperationException) {
            // ignore
            emptyList<GameType>()
        }
        // Common games are shown in sortOrder with their multipliers, or an empty list where none
        // are configured. With no common games, every GameType is shown as still processing.
        var items: List<PlayMenuItem> = if (gameTypes.isNotEmpty()) {
            gameTypes.sortedBy { it.sortOrder }
                .map {
                    PlayMenuItem.LotteryAvailableGame(
                        type = it,
                        multipliers = fGameConfig.multipliers.getOrElse(it) { emptyList() }
                    )
                }
        } else {
            // Fallback used when the intersection is empty or throws.
            GameType.values()
                .map {
                    PlayMenuItem.LotteryGameInProcessing(type = it)
                }
        }

        // Orders by draw time, earliest first, before dropping non-REGULAR draws. The take calls
        // below therefore pick the soonest regular draws.
        val unresolvedLotteries = fGameConfig.regularLotteryGames
            .sortedBy { it.drawDate.drawDateTimeUtc.time }
            .filter { it.drawType == DrawType.REGULAR }
            .map {
                LotteryItem(
                    it.lottery.id,
                    it.lottery.name,
                    LOTTERY_DRAW_TIME_FORMATTER
                        .format(it.drawDate.drawDateTimeUtc),
                    SUPER_GAME_DATE_FORMATTER
                        .format(it.drawDate.drawDateTimeUtc),
                    it.drawDate.drawTime.timeName,
                    it.id,
                    it.drawDate.drawDateTimeUtc,
                )
            }

        // The remote timer count is raised to at least 1. Only a value of 2 or more selects the
        // two-timer layout: 3 gives up to two timers, while 0 or 1 gives at most one.
        val resolvedLotteries = if (remoteConfigManager.getConfig().numberOfNextDrawCountDownTimers
                .toInt().coerceAtLeast(1) > 1
        ) {
            // When only one regular draw exists, the two-timer layout falls back to a
            // single-lottery entry.
            val lotteries = unresolvedLotteries.take(2)
            if (lotteries.isEmpty()) {
                listOf<PlayMenuItem>()
            } else if (lotteries.size == 2) {
                listOf(
                    PlayMenuItem.LotteryNext2Lotteries(
                        firstTitle = lotteries[0].name.uppercase(Locale.getDefault()),
                        firstDrawTimeUtc = lotteries[0].drawTime.time,
                        secondTitle = lotteries[1].name.uppercase(Locale.getDefault()),
                        secondDrawTimeUtc = lotteries[1].drawTime.time,
                     )
                )
            } else {
                listOf(
                    PlayMenuItem.LotteryNextLottery(
                        title = lotteries.first().name.uppercase(Locale.getDefault()),
                        drawTimeUtc = lotteries.first().drawTime.time,
                    )
                )
            }
        } else {
            // Single-timer mode: no entry when there are no regular draws, otherwise only the
            // earliest one.
            unresolvedLotteries.take(1).map {
                PlayMenuItem.LotteryNextLottery(
                    title = it.name.uppercase(Locale.getDefault()),
                    drawTimeUtc = it.drawTime.time,
                )
            }
        }
        // Countdown entries come before the game items.
        items = resolvedLotteries + items
        // Only keno and regular roulette are checked here. When both are NotAvailable, the list
        // built above is kept whatever the menu mode.
        if (kenoConfig is BaseGameConfigState.NotAvailable &&
            regularRouletteConfig is BaseGameConfigState.NotAvailable
        ) {
            // don't show any banners for keno and roulettes
        } else {
            // show banner if game is available
            when (menuMode) {
                TabPlayMenuMode.MultipleGamesAvailable -> {
                    // Replaces the countdown and lottery entries with banners. Loto always comes
                    // first, followed by keno, mini roulette and regular roulette, each only when
                    // its configuration is Available.
                    items = mutableListOf<PlayMenuItem>(
                        PlayMenuItem.Game(
                            gameType = BelbetecGameType.Loto,
                            gameBackground = fGameConfig.banners.lotteryGame,
                        )
                    ).apply {
                        if (kenoConfig is BaseGameConfigState.Available) {
                            add(
                                PlayMenuItem.Game(
                                    gameType = BelbetecGameType.Keno,
                                    gameBackground = fGameConfig.banners.kenoGame,
                                )
                            )
                        }
                        if (miniRouletteConfig is BaseGameConfigState.Available) {
                            add(
                                PlayMenuItem.Game(
                                    gameType = BelbetecGameType.MiniRoulette,
                                    gameBackground = fGameConfig.banners.miniRouletteGame,
                                )
                            )
                        }
                        if (regularRouletteConfig is BaseGameConfigState.Available) {
                            add(
                                PlayMenuItem.Game(
                                    gameType = BelbetecGameType.RegularRoulette,
                                    gameBackground = fGameConfig.banners.regularRouletteGame,
                                )
                            )
                        }

                        // A separator is added whenever advertisements exist. Only RemoteBanner
                        // entries become items, each opening its url, with a placeholder drawable
                        // shown while the banner image loads.
                        if (fGameConfig.banners.advertisements.isNotEmpty()) {
                            add(PlayMenuItem.PromotionsSeparator)
                            addAll(
                                fGameConfig.banners.advertisements
                                    .filterIsInstance<SliderItem.RemoteBanner>()
                                    .map {
                                        PlayMenuItem.Advertisement(
                                            gameBackground = GameButtonBackground.FromUrl(
                                                it.bannerUrl,
                                                com.belbetec.base.R.drawable.placeholder
                                            ),
                                            urlToOpen = it.url,
                                        )
                                    }

                            )
                        }
                    }
                }

                TabPlayMenuMode.OnlyLotteryGames -> {
                    // don't show any game banners
                }
            }
        }
        // The slider menu follows the mode: the home menu for multiple games, the lottery menu for
        // lottery-only.
        val homeMenu = when (menuMode) {
            TabPlayMenuMode.MultipleGamesAvailable -> fGameConfig.banners.homeMenu
            TabPlayMenuMode.OnlyLotteryGames -> fGameConfig.banners.lotteryMenu
        }
        return TabPlayViewState.Loaded(
            items = items,
            homeMenu = homeMenu,
        )
    }

    /**
     * Writes the derived state straight into the mediator. The function has no return value, and
     * each call overwrites the previous state.
     */
    private fun transform(
        ld: MediatorLiveData<TabPlayViewState>,
        fGameConfig: FusedGameConfigState?,
        menuMode: TabPlayMenuMode,
    ) {
        // Menus come from the loaded banners when available. Otherwise they come from built-in
        // defaults chosen by user role.
        val homeMenu = if (fGameConfig is FusedGameConfigState.Loaded) {
            when (menuMode) {
                TabPlayMenuMode.MultipleGamesAvailable -> fGameConfig.banners.homeMenu
                TabPlayMenuMode.OnlyLotteryGames -> fGameConfig.banners.lotteryMenu
            }
        } else {
            // user role may be null
            val userRole = gameConfigDataSource.userRole()
            // A null role counts as non-player and gets the paper-sale defaults.
            if (userRole != null && userRole.isPlayer()) {
                // player can play/sale by default
                when (menuMode) {
                    TabPlayMenuMode.MultipleGamesAvailable -> TabPlayBanners.defaultForPlayer.homeMenu
                    TabPlayMenuMode.OnlyLotteryGames -> TabPlayBanners.defaultForPlayer.lotteryMenu
                }
            } else {
                // paper sale by default
                when (menuMode) {
                    TabPlayMenuMode.MultipleGamesAvailable -> TabPlayBanners.defaultForPaperSale.homeMenu
                    TabPlayMenuMode.OnlyLotteryGames -> TabPlayBanners.defaultForPaperSale.lotteryMenu
                }
            }
        }
        // When the fused configuration is anything but Loaded, including null, keno and both
        // roulettes are treated as NotAvailable.
        val kenoConfig =
            (fGameConfig as? FusedGameConfigState.Loaded)?.keno ?: BaseGameConfigState.NotAvailable
        val regularRouletteConfig = (fGameConfig as? FusedGameConfigState.Loaded)?.regularRoulette
            ?: BaseGameConfigState.NotAvailable
        val miniRouletteConfig = (fGameConfig as? FusedGameConfigState.Loaded)?.miniRoulette
            ?: BaseGameConfigState.NotAvailable
        // Branches are checked in order, so Loading wins. A Loaded configuration whose keno or
        // roulette part is still loading shows Loading, not a partial list. A null configuration
        // reaches the last branch, which reports a no-config error with an empty menu and ignores
        // the homeMenu computed above.
        ld.value =
            if (fGameConfig is FusedGameConfigState.Loading ||
                kenoConfig is BaseGameConfigState.Loading ||
                regularRouletteConfig is BaseGameConfigState.Loading ||
                miniRouletteConfig is BaseGameConfigState.Loading
            ) {
                TabPlayViewState.Loading
            } else if (kenoConfig is BaseGameConfigState.Failed &&
                regularRouletteConfig is BaseGameConfigState.Failed &&
                miniRouletteConfig is BaseGameConfigState.Failed &&
                fGameConfig is FusedGameConfigState.Failed
            ) {
                prepareFailedState(
                    error = fGameConfig.error,
                    kenoError = kenoConfig.error,
                    regularRouletteError = regularRouletteConfig.error,
                    miniRouletteError = miniRouletteConfig.error,
                    homeMenu = homeMenu,
                )
            } else if (fGameConfig is FusedGameConfigState.Failed) {
                // A fused failure keeps the computed homeMenu, so the failed screen still shows
                // the role-based default menu. The sub-game errors are left empty.
                prepareFailedState(
                    error = fGameConfig.error,
                    kenoError = ApiError.empty(),
                    regularRouletteError = ApiError.empty(),
                    miniRouletteError = ApiError.empty(),
                    homeMenu = homeMenu,
                )
            } else if (fGameConfig is FusedGameConfigState.Loaded) {
                // Only reached with a Loaded configuration and none of keno or the roulettes still
                // loading.
                prepareSuccessState(
                    fGameConfig = fGameConfig,
                    kenoConfig = kenoConfig,
                    regularRouletteConfig = regularRouletteConfig,
                    miniRouletteConfig = miniRouletteConfig,
                    menuMode = menuMode,
                )
            } else {
                // no game config available
                TabPlayViewState.Failed(
                    error = ApiError(-1, "no-config", "Game config is unavailable", null),
                    kenoError = ApiError.empty(),
                    regularRouletteError = ApiError.empty(),
                    miniRouletteError = ApiError.empty(),
                    homeMenu = emptyList(),
                )
            }
    }
}
