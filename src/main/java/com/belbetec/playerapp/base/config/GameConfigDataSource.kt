/*
 * Holds one StateFlow per game configuration, plus the play-tab banners, for screens to collect.
 * Game flows start at NotInitialized and banners at the player default. The update methods call
 * ApiRepository, turn each ApiResult into a GameConfigState, emit it to the matching flow and
 * return it. The lottery update also fetches live draws and uses WorkManager to schedule
 * ReloadGameConfigWorker shortly after the next upcoming draw. Banner loading first tries to store
 * a Firebase device id and, for paper sale agents, requests the payment account before fetching
 * banners.
 */
package com.belbetec.playerapp.base.config

import com.belbetec.common.api.ApiResult
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orElse
import com.belbetec.common.await
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.LotteryConfigurationResponse
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
import com.belbetec.playerapp.base.api.model.hilo.HiLoConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialVotingConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Success becomes Available with its data, Error becomes Failed with its error, and Complete
 * becomes NotAvailable; most update methods below spell out this same mapping inline.
 */
private fun <T: Any> ApiResult<T>.mapToConfig(): GameConfigState<T> {
    return when (this) {
        ApiResult.Complete -> GameConfigState.NotAvailable
        is ApiResult.Error -> GameConfigState.Failed(this.error)
        is ApiResult.Success -> GameConfigState.Available(this.data)
    }
}

/**
 * Implements CoroutineScope itself, so callers can launch work on this object. deviceIdManager and
 * authApiRepository are used only for banner loading, while api serves both banners and game
 * configurations. sessionManager is internal so the banner extension functions can read the user
 * role and store the payment account.
 */
class GameConfigDataSource(
    private val workerManager: WorkManager,
    internal val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
    private val api: ApiRepository,
    private val authApiRepository: AuthApiRepository,
) : CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope; cancelling it cancels them all together.
     */
    private val parentJob = Job()

    /**
     * Rebuilt on each read but always parentJob plus Dispatchers.IO, so launched work runs off the
     * main thread.
     */
    override val coroutineContext: CoroutineContext get() = parentJob + Dispatchers.IO

    private val _configurationGrandou = MutableStateFlow<GameConfigState<BigSixConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationGrandou = _configurationGrandou.asStateFlow()

    private val _configurationBigSix = MutableStateFlow<GameConfigState<BigSixConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationBigSix = _configurationBigSix.asStateFlow()

    /**
     * Also reset to NotAvailable by clear().
     */
    private val _configurationKeno = MutableStateFlow<GameConfigState<KenoConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationKeno = _configurationKeno.asStateFlow()

    private val _configurationHiLo = MutableStateFlow<GameConfigState<HiLoConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationHiLo = _configurationHiLo.asStateFlow()

    private val _configurationMinesSocial = MutableStateFlow<GameConfigState<MinesSocialConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationMinesSocial = _configurationMinesSocial.asStateFlow()

    private val _configurationMinesSocialVoting = MutableStateFlow<GameConfigState<MinesSocialVotingConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationMinesSocialVoting = _configurationMinesSocialVoting.asStateFlow()

    private val _configurationBingo = MutableStateFlow<GameConfigState<BingoConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationBingo = _configurationBingo.asStateFlow()

    private val _configurationDominos = MutableStateFlow<GameConfigState<DominoesConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    val configurationDominoes = _configurationDominos.asStateFlow()

    /**
     * The two crash flows have no public field; configurationCrash hands one out by game type.
     */
    private val _configurationCrash = MutableStateFlow<GameConfigState<WoulibConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    private val _configurationCrashCup = MutableStateFlow<GameConfigState<WoulibConfigurationResponse>>(
        GameConfigState.NotInitialized
    )

    /**
     * This when has no else branch, so a new CrashGameType value stops compilation here and in
     * updateWoulibConfiguration until both map it.
     */
    fun configurationCrash(gameType: CrashGameType): StateFlow<GameConfigState<WoulibConfigurationResponse>> =
        when (gameType) {
            CrashGameType.Woulib -> _configurationCrash
            CrashGameType.WoulibCup -> _configurationCrashCup
        }

    private val _configurationRegularRoulette = MutableStateFlow<GameConfigState<RouletteConfigurationResponse>>(
        GameConfigState.NotInitialized
    )
    val configurationRegularRoulette = _configurationRegularRoulette.asStateFlow()

    /**
     * Regular and mini roulette share a response type but are fetched from different endpoints
     * into separate flows.
     */
    private val _configurationMiniRoulette = MutableStateFlow<GameConfigState<RouletteConfigurationResponse>>(
        GameConfigState.NotInitialized
    )
    val configurationMiniRoulette = _configurationMiniRoulette.asStateFlow()

    private val _configurationSlots = MutableStateFlow<GameConfigState<SlotsConfigurationsResponse>>(
        GameConfigState.NotInitialized
    )
    val configurationSlots = _configurationSlots.asStateFlow()

    /**
     * Reads the current snapshot without fetching. Returns null unless slots are Available, games
     * is present and some game has this gameId; with duplicate ids, the first in list order wins.
     */
    fun getSlotsConfiguration(configurationId: String): SlotsConfigurationResponse? {
        return (configurationSlots.value as? GameConfigState.Available)?.configuration?.games
            ?.firstOrNull { it.gameId == configurationId }
    }

    private val _configurationSports = MutableStateFlow<GameConfigState<SoccerConfigurationResponse>>(
        GameConfigState.NotInitialized
    )
    val configurationSports = _configurationSports.asStateFlow()

    private val _configurationDiceRoll = MutableStateFlow<GameConfigState<DiceRollConfigurationResponse>>(
        GameConfigState.NotInitialized
    )
    val configurationDiceRoll = _configurationDiceRoll.asStateFlow()

    /**
     * Holds the derived TemporaryLotteryConfig, not the raw lottery response that
     * updateLotteryHaitiConfiguration returns.
     */
    private val _configurationLottery = MutableStateFlow<GameConfigState<TemporaryLotteryConfig>>(
        GameConfigState.NotInitialized
    )

    val configurationLottery = _configurationLottery.asStateFlow()

    /**
     * Internal so publishBanners and publishEmptyBanners can emit into it; it holds the player
     * default until banners load.
     */
    internal val _banners = MutableStateFlow(TabPlayBanners.defaultForPlayer)
    val banners: StateFlow<TabPlayBanners> = _banners

    /**
     * Loads banners only; no game configuration is fetched here, so each game's update method must
     * be called on its own.
     */
    private suspend fun loadBannersAndAllGamesConfigurationsAsync() {
        // Fetch the Firebase token when no device id is stored yet
        if (deviceIdManager.deviceId == null) {
            // Any failure while fetching or awaiting the token is swallowed so banners still load;
            // deviceId then stays null and the next call tries again.
            try {
                // apply passes the resolved token to updateDeviceId.
                FirebaseMessaging.getInstance().token.await().apply(deviceIdManager::updateDeviceId)
            } catch (ignored: Exception) {
                // ignored
            }
        }

        // Users who are not paper sale agents skip the payment account request and go straight to
        // banners.
        if (!sessionManager.userRole().isPaperSaleAgent()) {
            loadBanners()
            return
        }

        // For paper sale agents, banners load whether the first or the third callback fires, and
        // those callbacks ignore the fetched account itself; the empty second callback leaves
        // banners as they are.
        authApiRepository.getPaymentAccount().parseResultSuspended(
            { loadBanners() },
            {},
            { loadBanners() },
        )
    }

    internal suspend fun loadBanners() {
        // The first callback publishes the fetched list through publishBanners, the third resets
        // the flow to the player default, and the empty second one keeps the current banners.
        api.getBanners().parseResultSuspended(
            { publishBanners(it) },
            {},
            { _banners.tryEmit(TabPlayBanners.defaultForPlayer) },
        )
    }

    /**
     * Only one reload is ever pending: earlier work with the same tag is cancelled first, so an
     * empty draw list just cancels without scheduling. Draws already past are skipped, so the
     * reload follows the earliest upcoming draw.
     */
    private fun scheduleNextConfigReload(draws: List<DrawConfigResponse>) {
        workerManager.cancelAllWorkByTag("REFRESH_GAME_CONFIG")
        (draws.map { it.drawDate.drawDateTimeUtc }.filter { !it.before(Date()) }.sortedBy { it }.firstOrNull())
            ?.let {
                // The delay is the time from now to the draw plus 30 seconds, in milliseconds: a
                // draw 10 minutes ahead gives 600000 + 30000 = 630000 ms. Now is read again here,
                // so a draw that only just passed the filter gets a delay slightly under 30
                // seconds.
                val worker = OneTimeWorkRequest.Builder(ReloadGameConfigWorker::class.java)
                    .addTag("REFRESH_GAME_CONFIG")
                    .setInitialDelay(it.time - Date().time + TimeUnit.SECONDS.toMillis(30L), TimeUnit.MILLISECONDS)
                    .build()

                workerManager.enqueue(worker)
            }
    }

    /**
     * Public entry point; it suspends until the device id step and banner loading finish, and it
     * runs in the caller's coroutine rather than in this scope.
     */
    suspend fun loadBannersAndConfigAsync() {
        loadBannersAndAllGamesConfigurationsAsync()
    }

    /**
     * Resets only the keno flow to NotAvailable; the other configurations and the banners keep
     * their current values.
     */
    fun clear() {
        _configurationKeno.tryEmit(GameConfigState.NotAvailable)
    }

    /**
     * Emits and returns the same state. tryEmit on a StateFlow never suspends or fails, but a
     * state equal to the current one is not delivered to collectors again.
     */
    suspend fun updateKenoConfiguration(): GameConfigState<KenoConfigurationResponse> {
        val result = when (val response = api.getKenoConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationKeno.tryEmit(result)

        return result
    }

    /**
     * The endpoint returns a list and only its first entry is kept, so a successful but empty list
     * becomes NotAvailable.
     */
    suspend fun updateDiceRollGameConfiguration(): GameConfigState<DiceRollConfigurationResponse> {
        val result = when (val response = api.getDiceRollConfigurations()) {
            is ApiResult.Success -> response.data.firstOrNull()?.let {
                GameConfigState.Available(it)
            } ?: GameConfigState.NotAvailable
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationDiceRoll.tryEmit(result)
        return result
    }

    suspend fun updateHiLoConfiguration(): GameConfigState<HiLoConfigurationResponse> {
        val result = when (val response = api.getHiLoConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationHiLo.tryEmit(result)
        return result
    }

    /**
     * The response is a list that the let step narrows to its first element. A successful empty
     * list makes first() throw NoSuchElementException to the caller, and nothing is emitted.
     */
    suspend fun updateMinesSocialConfiguration(): GameConfigState<MinesSocialConfigurationResponse> {
        val result = when (val response = api.getMinesSocialConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }.let {
            when (it) {
                GameConfigState.Loading -> GameConfigState.Loading
                GameConfigState.NotAvailable -> GameConfigState.NotAvailable
                GameConfigState.NotInitialized -> GameConfigState.NotInitialized
                is GameConfigState.Failed -> GameConfigState.Failed(it.error)
                is GameConfigState.Available -> GameConfigState.Available(it.configuration.first())
            }
        }

        _configurationMinesSocial.tryEmit(result)
        return result
    }

    /**
     * Same narrowing as updateMinesSocialConfiguration, applied to the voting configuration,
     * including the throw on a successful empty list.
     */
    suspend fun updateMinesSocialVotingConfiguration(): GameConfigState<MinesSocialVotingConfigurationResponse> {
        val result = when (val response = api.getMinesSocialVotingConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }.let {
            when (it) {
                GameConfigState.Loading -> GameConfigState.Loading
                GameConfigState.NotAvailable -> GameConfigState.NotAvailable
                GameConfigState.NotInitialized -> GameConfigState.NotInitialized
                is GameConfigState.Failed -> GameConfigState.Failed(it.error)
                is GameConfigState.Available -> GameConfigState.Available(it.configuration.first())
            }
        }

        _configurationMinesSocialVoting.tryEmit(result)
        return result
    }

    /**
     * Narrows the list to its first element like the mines updates, but a successful empty list
     * falls back through orElse to defaultBingoConfiguration.
     */
    suspend fun updateBingoConfiguration(): GameConfigState<BingoConfigurationResponse> {
        val result = when (val response = api.getBingoConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }.let {
            when (it) {
                GameConfigState.Loading -> GameConfigState.Loading
                is GameConfigState.Available -> GameConfigState.Available(
                    it.configuration.firstOrNull().orElse(BingoConfigurationResponse.defaultBingoConfiguration)
                )
                GameConfigState.NotAvailable -> GameConfigState.NotAvailable
                GameConfigState.NotInitialized -> GameConfigState.NotInitialized
                is GameConfigState.Failed -> GameConfigState.Failed(it.error)
            }
        }

        _configurationBingo.tryEmit(result)
        return result
    }

    /**
     * The game type picks both the endpoint argument and the target flow, using the same mapping
     * as configurationCrash, so a Woulib result never lands in the cup flow.
     */
    suspend fun updateWoulibConfiguration(gameType: CrashGameType): GameConfigState<WoulibConfigurationResponse> {
        val result = when (val response = when (gameType) {
            CrashGameType.Woulib -> api.getCrashGameConfiguration(CrashGameType.Woulib)
            CrashGameType.WoulibCup -> api.getCrashGameConfiguration(CrashGameType.WoulibCup)
        }) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        when (gameType) {
            CrashGameType.Woulib -> _configurationCrash
            CrashGameType.WoulibCup -> _configurationCrashCup
        }.tryEmit(result)

        return result
    }

    suspend fun updateSlotsConfiguration(): GameConfigState<SlotsConfigurationsResponse> {
        val result = when (val response = api.getSlotsConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationSlots.tryEmit(result)
        return result
    }

    suspend fun updateSoccerConfiguration(): GameConfigState<SoccerConfigurationResponse> {
        val result = when (val response = api.getSoccerConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationSports.tryEmit(result)
        return result
    }

    suspend fun updateRegularRouletteConfiguration(): GameConfigState<RouletteConfigurationResponse> {
        val result = when (val response = api.getRouletteConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationRegularRoulette.tryEmit(result)
        return result
    }

    suspend fun updateBigSixConfiguration(): GameConfigState<BigSixConfigurationResponse> {
        val result = when (val response = api.getBigSixConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationBigSix.tryEmit(result)
        return result
    }

    /**
     * Same narrowing as updateBingoConfiguration, with defaultDominoesConfiguration as the
     * fallback for an empty list.
     */
    suspend fun updateDominoesConfiguration(): GameConfigState<DominoesConfigurationResponse> {
        val result = when (val response = api.getDominoesConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }.let {
            when (it) {
                GameConfigState.Loading -> GameConfigState.Loading
                is GameConfigState.Available -> GameConfigState.Available(
                    it.configuration.firstOrNull().orElse(DominoesConfigurationResponse.defaultDominoesConfiguration)
                )
                GameConfigState.NotAvailable -> GameConfigState.NotAvailable
                GameConfigState.NotInitialized -> GameConfigState.NotInitialized
                is GameConfigState.Failed -> GameConfigState.Failed(it.error)
            }
        }

        _configurationDominos.tryEmit(result)
        return result
    }

    /**
     * Returns the raw lottery response state, but publishes a derived TemporaryLotteryConfig with
     * live draws and prize multipliers, so callers and collectors get different payload types.
     */
    suspend fun updateLotteryHaitiConfiguration(): GameConfigState<LotteryConfigurationResponse> {
        val result = when (val response = api.getLotteryConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        // A non-Available result is published and returned early, so no draws are fetched and any
        // reload already scheduled stays pending.
        if (result !is GameConfigState.Available) {
            when (result) {
                is GameConfigState.Failed -> _configurationLottery.tryEmit(result)
                GameConfigState.Loading -> _configurationLottery.tryEmit(GameConfigState.Loading)
                GameConfigState.NotAvailable -> _configurationLottery.tryEmit(GameConfigState.NotAvailable)
                else -> _configurationLottery.tryEmit(GameConfigState.NotInitialized)
            }
            return result
        }

        // A draw request that fails or completes without data counts as no draws, so
        // scheduleNextConfigReload then only cancels the pending reload.
        val draws = when (val response = api.getLiveDraws()) {
            is ApiResult.Success -> response.data
            is ApiResult.Error -> emptyList()
            is ApiResult.Complete -> emptyList()
        }

        // Only active solo games count. Each game maps to its non-null first, second and third
        // prize multipliers in that order, so a game with 50, null and 10 gets [50, 10]. A missing
        // configuration or solo section gives an empty map, and a game listed twice keeps its last
        // entry.
        val multipliers = result.configuration?.solo?.games.orEmpty().filter { it.active }.associate {
            it.game to listOfNotNull(
                it.firstPrizeMultiplier,
                it.secondPrizeMultiplier,
                it.thirdPrizeMultiplier,
            )
        }

        // Draws are stored earliest first, while scheduling below takes the unsorted list and
        // finds the earliest upcoming draw itself.
        val temporaryConfig = TemporaryLotteryConfig(
            lotteryResponse = result.configuration,
            multipliers = multipliers,
            draws = draws.sortedBy { it.drawDate.drawDateTimeUtc },
        )

        // Scheduling runs before the emit, so the reload is already queued when collectors see the
        // new lottery state.
        scheduleNextConfigReload(draws)
        _configurationLottery.tryEmit(GameConfigState.Available(temporaryConfig))

        return result
    }

    suspend fun updateMiniRouletteConfiguration(): GameConfigState<RouletteConfigurationResponse> {
        val result = when (val response = api.getMiniRouletteConfiguration()) {
            is ApiResult.Success -> GameConfigState.Available(response.data)
            is ApiResult.Error -> GameConfigState.Failed(response.error)
            is ApiResult.Complete -> GameConfigState.NotAvailable
        }

        _configurationMiniRoulette.tryEmit(result)
        return result
    }
}
