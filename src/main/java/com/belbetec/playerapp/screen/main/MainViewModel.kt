/*
 * Backs the main screen. At construction it registers the push token, refreshes the user profile
 * according to role, and checks for an app update at most once a day. Each play method makes sure
 * its game's configuration in gameConfigDataSource is Available, loading it in a coroutine when it
 * is missing or a reload is forced, and then posts a random-valued event that the screen observes
 * to open the game. Slots and poker games resolve an id or a type against the slots configuration.
 * Lottery games go through openPlaceABet, which attaches the lottery's solo games.
 * performDownloadUpdate queues an APK download and records its id and time in preferencesManager,
 * and that time throttles the next update check.
 */
package com.belbetec.playerapp.screen.main

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.homeloader.content.HomePageNavigator
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.await
import com.belbetec.common.api.LogOutHandler
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.model.isPlayer
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.common.config.Sport
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.common.user.UserManager
import com.belbetec.playerapp.base.R
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.config.TemporaryLotteryConfig
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.screen.PreferencesManager
import kotlin.random.Random
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * database is not kept as a property; it is used only to build notificationCount. downloadManager
 * may be null, and then performDownloadUpdate queues nothing.
 */
class MainViewModel(
        private val context: Context,
        val applicationName: ApplicationName,
        val sessionManager: SessionManager,
        private val deviceIdManager: DeviceIdManager,
        private val apiRepository: ApiRepository,
        private val authApiRepository: AuthApiRepository,
        val preferencesManager: PreferencesManager,
        val gameConfigDataSource: GameConfigDataSource,
        database: PlayerDataBase,
        val remoteConfigManager: RemoteConfigManager,
        val apiVersionProvider: AppVersionProvider,
        private val downloadManager: DownloadManager?,
        val userManager: UserManager,
        val appSettingsManager: AppSettingsManager,
        val homePageNavigator: HomePageNavigator,
        internal val logOutHandler: LogOutHandler,
) : BaseViewModel() {

    /**
     * executed is mutable so an observer can mark a command as handled and skip it when LiveData
     * delivers the same instance again to a new observer.
     */
    sealed class Command(var executed: Boolean = false) {
        data object Undefined : Command()
        /**
         * A class rather than an object, so each sign-out posts a fresh instance whose executed
         * flag starts false.
         */
        class LogOut : Command()
    }

    /**
     * Internal, so code elsewhere in the module can post commands. The first init block sets it to
     * Undefined, so observers see a value before any real command arrives.
     */
    internal val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    /**
     * Initializers run in declaration order, so this block runs before _downloadUpdate exists.
     * Both calls only launch coroutines and return at once.
     */
    init {
        _command.value = Command.Undefined
        updateToken()
        reloadUserProfileIfNeeded()
    }

    /**
     * The only state is a newer version with its download link. executed works like the flag on
     * Command.
     */
    sealed class AppUpdateState {
        data class OnNewVersionIsAvailable(
            val downloadLink: String,
            var executed: Boolean,
        ) : AppUpdateState()
    }

    /**
     * null means no update has been offered yet.
     */
    internal val _downloadUpdate = MutableLiveData<AppUpdateState?>().apply { value = null }
    val downloadUpdate: LiveData<AppUpdateState?> = _downloadUpdate

    /**
     * Placed after _downloadUpdate so that property is already initialized when the update check
     * is launched.
     */
    init {
        checkForNewUpdates()
    }

    /**
     * Comes from the local database, not the network, and emits whenever the DAO's flow emits a
     * new unread count.
     */
    val notificationCount: Flow<Int> = database.notificationsDAO().getUnreadCount()

    /**
     * Players always reload their profile, and a 403 signs them out (reloadUserProfileError).
     * Paper sale agents reload at most once per six hours, and the result is ignored. Other roles,
     * or no profile, do nothing.
     */
    private fun reloadUserProfileIfNeeded() {
        // A session without a profile gives a null role and falls into the else branch. There the
        // agent check fails as well, so no request is made.
        val role = sessionManager.session.profile?.role
        if (role != null && role.isPlayer()) {
            launch {
                authApiRepository
                    .getPlayerProfile()
                    .parseResultSuspended(
                        { response -> reloadUserProfileResponse(response) },
                        { reloadUserProfileNoop() },
                        { error -> reloadUserProfileError(error) }
                    )
            }
        } else {
            // Six hours is 21,600,000 ms. If the last update was 7 hours ago (25,200,000 ms), the
            // agent check runs; at 5 hours it is skipped. The time test comes before the role
            // test, and both read the same session profile.
            if (System.currentTimeMillis() - preferencesManager.lastUpdateTimeOfUserProfile > 6.hours.inWholeMilliseconds) {
                val agentRole = sessionManager.session.profile?.role
                if (agentRole != null && agentRole.isPaperSaleAgent()) {
                    // The returned result is not parsed here, so none of the reloadUserProfile
                    // callbacks run for agents.
                    launch {
                        authApiRepository
                            .getPlayerProfile()
                    }
                }
            }
        }
    }

    /**
     * One day is 86,400,000 ms, so a check stored 25 hours ago triggers a request and one stored
     * 23 hours ago does not. performDownloadUpdate resets this timestamp when it queues a
     * download. The result goes to the Response, Noop or Error callback.
     */
    private fun checkForNewUpdates() {
        if (System.currentTimeMillis() - preferencesManager.lastUpdateCheckTime > 1.days.inWholeMilliseconds)
            launch {
                apiRepository
                        .checkForUpdates()
                        .parseResultSuspended(
                                { response -> checkForNewUpdatesResponse(response) },
                                { checkForNewUpdatesNoop() },
                                { e -> checkForNewUpdatesError(e) }
                        )
            }
    }

    private fun updateToken() {
        launch {
            // The Firebase token task is awaited inside the coroutine. Any exception becomes null,
            // and the elvis returns from the launch, so neither the device id nor the server is
            // touched without a token.
            val token = try {
                FirebaseMessaging
                    .getInstance()
                    .token
                    .await()
            } catch (e: Exception) {
                null
            } ?: return@launch

            // The device id is updated before the server call, so it holds the new token even if
            // updatePushToken fails.
            deviceIdManager.updateDeviceId(token)

            // Sends the token with the app version name. The three outcomes are routed to the
            // updateToken callbacks.
            authApiRepository
                .updatePushToken(
                    token,
                    apiVersionProvider.appVersionName()
                )
                .parseResultSuspended(
                    { response -> updateTokenResponse(response) },
                    { updateTokenNoop() },
                    { e -> updateTokenError(e) }
                )
        }
    }

    /**
     * One private LiveData per game family, each exposed read-only below. Values are set with
     * postValue so coroutines can post them.
     */
    private val _onRegularGamePlay = MutableLiveData<PlayGameEvent>()
    private val _onKenoGamePlay = MutableLiveData<Int>()
    private val _onHiLoGamePlay = MutableLiveData<Int>()
    private val _onDiceRollPlayRequested = MutableLiveData<Int>()
    private val _onMinesGamePlay = MutableLiveData<Int>()
    private val _onPokerGamePlay = MutableLiveData<Pair<Int, String>>()
    private val _onBingoGamePlay = MutableLiveData<Int>()
    private val _onDominoesGamePlay = MutableLiveData<Int>()
    private val _onSportsGamePlay = MutableLiveData<Pair<Int, Sport?>>()
    private val _onTirajMixGamePlay = MutableLiveData<Int>()
    private val _onMarriagePlusGamePlay = MutableLiveData<Int>()
    private val _onWoulibGamePlay = MutableLiveData<Int>()
    private val _onWoulibCupGamePlay = MutableLiveData<Int>()
    private val _onSlotsGamePlay = MutableLiveData<Pair<Int, Pair<String, SlotsGameType>>>()
    private val _onRegularRouletteGamePlay = MutableLiveData<Int>()
    private val _onMiniRouletteGamePlay = MutableLiveData<Int>()
    private val _onGrandouPlayRequested = MutableLiveData<Int>()

    /**
     * The screen observes each of these to open the matching game. The Int, or the first element
     * of each Pair, is a random value.
     */
    val onGamePlayRequested: LiveData<PlayGameEvent> = _onRegularGamePlay
    val onKenoPlayRequested: LiveData<Int> = _onKenoGamePlay
    val onHiLoPlayRequested: LiveData<Int> = _onHiLoGamePlay
    val onDiceRollPlayRequested: LiveData<Int> = _onDiceRollPlayRequested
    val onMinesPlayRequested: LiveData<Int> = _onMinesGamePlay
    val onPokerPlayRequested: LiveData<Pair<Int, String>> = _onPokerGamePlay
    val onBingoPlayRequested: LiveData<Int> = _onBingoGamePlay
    val onDominoesPlayRequested: LiveData<Int> = _onDominoesGamePlay
    val onSportsPlayRequested: LiveData<Pair<Int, Sport?>> = _onSportsGamePlay
    val onTirajMixPlayRequested: LiveData<Int> = _onTirajMixGamePlay
    val onMarriagePlusPlayRequested: LiveData<Int> = _onMarriagePlusGamePlay
    val onWoulibPlayRequested: LiveData<Int> = _onWoulibGamePlay
    val onWoulibCupPlayRequested: LiveData<Int> = _onWoulibCupGamePlay
    val onSlotsPlayRequested: LiveData<Pair<Int, Pair<String, SlotsGameType>>> = _onSlotsGamePlay
    val onRegularRoulettePlayRequested: LiveData<Int> = _onRegularRouletteGamePlay
    val onMiniRoulettePlayRequested: LiveData<Int> = _onMiniRouletteGamePlay
    val onGrandouPlayRequested: LiveData<Int> = _onGrandouPlayRequested

    /**
     * Delegates to openPlaceABet. A null game opens the lottery game with the lowest sortOrder.
     */
    fun onRegularGameSelectedToPlay(game: GameType?) {
        openPlaceABet(game)
    }

    // A random value is posted so that observers are notified on every request.
    fun playKeno(forceConfigurationLoad: Boolean) {
        // The cached configuration is reused only when it is Available and no reload is forced.
        // Otherwise it is reloaded, and the event is posted only if the reload returns Available,
        // so a failed load opens nothing. Every play method below follows this pattern with its
        // own configuration.
        if (gameConfigDataSource.configurationKeno.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onKenoGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateKenoConfiguration()
                if (result is GameConfigState.Available<*>) _onKenoGamePlay.postValue(Random.nextInt())
            }
        }
    }

    fun playDiceRoll(forceConfigurationLoad: Boolean) {
        // forceConfigurationLoad = true always reloads, even when a configuration is already
        // cached.
        if (gameConfigDataSource.configurationDiceRoll.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onDiceRollPlayRequested.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateDiceRollGameConfiguration()
                if (result is GameConfigState.Available<*>) _onDiceRollPlayRequested.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    fun playHiLo(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationHiLo.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onHiLoGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateHiLoConfiguration()
                if (result is GameConfigState.Available<*>) _onHiLoGamePlay.postValue(Random.nextInt())
            }
        }
    }

    fun playMinesSocial(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationMinesSocial.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onMinesGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateMinesSocialConfiguration()
                if (result is GameConfigState.Available<*>) _onMinesGamePlay.postValue(Random.nextInt())
            }
        }
    }

    /**
     * Looks up a game in the slots configuration by id or by type. find returns the first match,
     * and no match posts nothing. Only the matched game's gameId is posted, so a type lookup
     * resolves to a concrete id. model is the view model whose LiveData receives the event; the
     * shown callers pass this.
     */
    private fun openPokerGame(
            id: SlotsGameId,
            model: MainViewModel,
            available: GameConfigState.Available<SlotsConfigurationsResponse>,
    ) {
        val foundModel = when (id) {
            is SlotsGameId.GameId -> {
                available.configuration.games.find { id.id == it.gameId }
            }

            is SlotsGameId.GameType -> {
                available.configuration.games.find { id.gameType == it.gameType }
            }
        }
        foundModel?.let {
            model._onPokerGamePlay.postValue(Pair(Random.nextInt(), it.gameId))
        }
    }

    /**
     * Shares configurationSlots and updateSlotsConfiguration with playSlots; only the posted event
     * differs.
     */
    fun playPoker(forceConfigurationLoad: Boolean, gameId: SlotsGameId) {
        if (gameConfigDataSource.configurationSlots.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            // The value is read a second time here. The cast checks only for Available, because
            // the type argument is erased at runtime, and a null result posts nothing.
            val available = (gameConfigDataSource
                .configurationSlots
                .value as? GameConfigState.Available<SlotsConfigurationsResponse>)
            available?.let {
                openPokerGame(gameId, this, it)
            }
        } else {
            launch {
                val result = gameConfigDataSource.updateSlotsConfiguration()
                if (result is GameConfigState.Available<*>) {
                    // Inside launch, this would be the coroutine scope, so the view model is named
                    // explicitly.
                    openPokerGame(
                        gameId, this@MainViewModel,
                        result as GameConfigState.Available<SlotsConfigurationsResponse>
                    )
                }
            }
        }
    }

    fun playBingo(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationBingo.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onBingoGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateBingoConfiguration()
                if (result is GameConfigState.Available<*>) _onBingoGamePlay.postValue(Random.nextInt())
            }
        }
    }

    fun playDominoes(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationDominoes.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onDominoesGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateDominoesConfiguration()
                if (result is GameConfigState.Available<*>) _onDominoesGamePlay.postValue(Random.nextInt())
            }
        }
    }

    fun playSports(forceConfigurationLoad: Boolean, sport: Sport?) {
        // sport is passed through unchanged, including null. One configuration serves every sport,
        // and it is reloaded with updateSoccerConfiguration.
        if (gameConfigDataSource.configurationSports.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onSportsGamePlay.postValue(Pair(Random.nextInt(), sport))
        } else {
            launch {
                val result = gameConfigDataSource.updateSoccerConfiguration()
                if (result is GameConfigState.Available<*>) _onSportsGamePlay.postValue(
                    Pair(
                        Random.nextInt(),
                        sport
                    )
                )
            }
        }
    }

    fun playRegularRoulette(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationRegularRoulette.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onRegularRouletteGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateRegularRouletteConfiguration()
                if (result is GameConfigState.Available<*>) _onRegularRouletteGamePlay.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    fun playMiniRoulette(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationMiniRoulette.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onMiniRouletteGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateMiniRouletteConfiguration()
                if (result is GameConfigState.Available<*>) _onMiniRouletteGamePlay.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    fun playGrandou(forceConfigurationLoad: Boolean) {
        // Readiness is checked on configurationGrandou, but a reload calls
        // updateBigSixConfiguration.
        if (gameConfigDataSource.configurationGrandou.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onGrandouPlayRequested.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateBigSixConfiguration()
                if (result is GameConfigState.Available<*>) _onGrandouPlayRequested.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    fun playTirajMix(forceConfigurationLoad: Boolean) {
        // TirajMix and MarriagePlus share configurationLottery and
        // updateLotteryHaitiConfiguration. Loading either one makes both ready, and they differ
        // only in the LiveData they post to.
        if (gameConfigDataSource.configurationLottery.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onTirajMixGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateLotteryHaitiConfiguration()
                if (result is GameConfigState.Available<*>) _onTirajMixGamePlay.postValue(Random.nextInt())
            }
        }
    }

    fun playMarriagePlus(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource.configurationLottery.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            _onMarriagePlusGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result = gameConfigDataSource.updateLotteryHaitiConfiguration()
                if (result is GameConfigState.Available<*>) _onMarriagePlusGamePlay.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    fun playWoulib(forceConfigurationLoad: Boolean) {
        // The crash configuration is keyed by CrashGameType. Woulib and WoulibCup use the same
        // loader with different types, so each keeps its own readiness.
        if (gameConfigDataSource
                .configurationCrash(CrashGameType.Woulib)
                .value is GameConfigState.Available<*> && !forceConfigurationLoad
        ) {
            _onWoulibGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result =
                    gameConfigDataSource.updateWoulibConfiguration(CrashGameType.Woulib)
                if (result is GameConfigState.Available<*>) _onWoulibGamePlay.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    fun playWoulibCup(forceConfigurationLoad: Boolean) {
        if (gameConfigDataSource
                .configurationCrash(CrashGameType.WoulibCup)
                .value is GameConfigState.Available<*> && !forceConfigurationLoad
        ) {
            _onWoulibCupGamePlay.postValue(Random.nextInt())
        } else {
            launch {
                val result =
                    gameConfigDataSource.updateWoulibConfiguration(CrashGameType.WoulibCup)
                if (result is GameConfigState.Available<*>) _onWoulibCupGamePlay.postValue(
                    Random.nextInt()
                )
            }
        }
    }

    /**
     * Selects a slots game either by its gameId string or by its SlotsGameType. Both openSlotsGame
     * and openPokerGame accept either form.
     */
    sealed class SlotsGameId {
        data class GameId(val id: String) : SlotsGameId()
        data class GameType(val gameType: SlotsGameType) : SlotsGameId()
    }

    /**
     * Same lookup as openPokerGame, but it posts both the matched gameId and its gameType with the
     * random value.
     */
    private fun openSlotsGame(
            id: SlotsGameId,
            model: MainViewModel,
            available: GameConfigState.Available<SlotsConfigurationsResponse>,
    ) {
        val foundModel = when (id) {
            is SlotsGameId.GameId -> {
                available.configuration.games.find { id.id == it.gameId }
            }

            is SlotsGameId.GameType -> {
                available.configuration.games.find { id.gameType == it.gameType }
            }
        }
        foundModel?.let {
            model._onSlotsGamePlay.postValue(
                Pair(
                    Random.nextInt(),
                    Pair(it.gameId, it.gameType)
                )
            )
        }
    }

    fun playSlots(forceConfigurationLoad: Boolean, gameId: SlotsGameId) {
        // Uses the slots configuration exactly as playPoker does.
        if (gameConfigDataSource.configurationSlots.value is GameConfigState.Available<*> && !forceConfigurationLoad) {
            val available = (gameConfigDataSource
                .configurationSlots
                .value as? GameConfigState.Available<SlotsConfigurationsResponse>)
            available?.let {
                openSlotsGame(gameId, this, it)
            }
        } else {
            launch {
                val result = gameConfigDataSource.updateSlotsConfiguration()
                if (result is GameConfigState.Available<*>) {
                    openSlotsGame(
                        gameId, this@MainViewModel,
                        result as GameConfigState.Available<SlotsConfigurationsResponse>
                    )
                }
            }
        }
    }

    /**
     * The file always goes to belbetec.apk in the app's external Downloads directory. The
     * notification stays after completion, and both Wi-Fi and mobile networks are allowed.
     */
    fun performDownloadUpdate(downloadLink: String) {
        // The link is parsed as given, so a malformed link surfaces only when DownloadManager
        // handles the request.
        val request = DownloadManager.Request(Uri.parse(downloadLink))
        request.setDescription(context.getString(R.string.update_new_version))
        request.setTitle(context.getString(R.string.download_app_name))
        request.setMimeType("application/vnd.android.package-archive")
        request.setDestinationInExternalFilesDir(
            context, Environment.DIRECTORY_DOWNLOADS, "belbetec.apk"
        )
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Without a DownloadManager nothing is queued and neither preference changes, so the daily
        // update check is not postponed.
        downloadManager?.let {
            val id = it.enqueue(request)
            // The queued download's id is stored in preferences.
            preferencesManager.updateDownloadId = id
            // Resetting the check time makes checkForNewUpdates skip the server for the next
            // 86,400,000 ms.
            preferencesManager.lastUpdateCheckTime = System.currentTimeMillis()
        }
    }

    /**
     * drawConfigResponses is null when the lottery configuration was not Available at open time,
     * or when it has no solo section. executed is mutable for the same reason as on Command.
     */
    data class PlayGameEvent(
        val drawConfigResponses: List<GameSettingsResponse>?,
        val game: GameType,
        var executed: Boolean = false
    )

    fun openPlaceABet(game: GameType?) {
        /**
         * config is null unless the lottery configuration is Available. Its configuration is then
         * expected to be a TemporaryLotteryConfig.
         */
        val config = gameConfigDataSource.configurationLottery.value as? GameConfigState.Available<*>
        val response = config?.configuration as TemporaryLotteryConfig?
        if (game == null) {
            // Without a selected game, the one with the lowest sort order is opened.
            if (response != null) {
                // With sortOrder values 3, 1 and 2, the game with 1 is opened. On a tie,
                // minByOrNull keeps the first one. A missing or empty solo list posts nothing.
                val first = response.lotteryResponse.solo?.games.orEmpty()
                    .minByOrNull { it.game.sortOrder }
                if (first != null) {
                    _onRegularGamePlay.postValue(
                        PlayGameEvent(
                            response.lotteryResponse.solo?.games,
                            first.game
                        )
                    )
                }
            }
            return
        }
        /**
         * A selected game always opens. It gets the solo games list when the configuration is
         * present and null otherwise.
         */
        if (response != null) {
            _onRegularGamePlay.postValue(
                PlayGameEvent(
                    response.lotteryResponse.solo?.games,
                    game
                )
            )
        } else {
            _onRegularGamePlay.postValue(
                PlayGameEvent(null, game)
            )
        }
    }

}
